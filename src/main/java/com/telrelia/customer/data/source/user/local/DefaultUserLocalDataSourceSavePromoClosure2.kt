/*
 * Gson-encodes the held promo string and stores it under the promo key during a preferences edit.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSavePromoClosure2(
    private val data: String?,
) : suspend (MutablePreferences) -> Unit {
    /**
     * Encoding adds quotes: abc is stored as abc wrapped in double quotes, and null as the text
     * null.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.PROMO] = Gson().toJson(data)
    }
}
