/*
 * Serializes the held ConfigBean with Gson and writes the resulting JSON text under the config key
 * when run as a DataStore preferences edit transform.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveConfigClosure2(
    private val data: ConfigBean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.CONFIG_OBJECT] = Gson().toJson(data)
    }
}
