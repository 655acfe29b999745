/*
 * Gson-encodes the held token string and stores it under the token key during a preferences edit.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveTokenClosure2(
    private val data: String,
) : suspend (MutablePreferences) -> Unit {
    /**
     * The stored text keeps its JSON double quotes, so readers must Gson-decode it to get the raw
     * token.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.TOKEN] = Gson().toJson(data)
    }
}
