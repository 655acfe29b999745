/*
 * Stores the held language string as given, without Gson encoding, under the language key during a
 * preferences edit transform.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveLangClosure2(
    private val data: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.LANG] = data
    }
}
