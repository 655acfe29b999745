/*
 * Writes the held Boolean straight into the logout flag during a preferences edit, with no JSON
 * step, so the stored value is a Boolean.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveIsLogoutClosure2(
    private val data: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.IS_LOGOUT] = data
    }
}
