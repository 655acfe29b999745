/*
 * Serializes the held SaveLocationBean with Gson and writes the JSON text under the location key
 * when applied as a preferences edit, replacing any earlier value.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveLocationClosure2(
    private val data: SaveLocationBean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.LOCATION_OBJECT] = Gson().toJson(data)
    }
}
