/*
 * Applies the logout changes to a MutablePreferences handed in by the caller, as a suspend
 * transform over the preferences.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceLogoutClosure2 : suspend (MutablePreferences) -> Unit {
    // Clears the stored session and marks the user as logged out
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(PreferencesKeys.TOKEN)
        preferences.remove(PreferencesKeys.AUTH_OBJECT)
        preferences.remove(PreferencesKeys.LOCATION_OBJECT)
        preferences.remove(PreferencesKeys.GENDER_OBJECT)
        // IS_LOGOUT is set rather than removed. NOTIFICATION_OBJECT and TUTORIAL are left in
        // place, so those values survive logout.
        preferences.set(PreferencesKeys.IS_LOGOUT, true)
        preferences.remove(PreferencesKeys.PROMO)
    }
}
