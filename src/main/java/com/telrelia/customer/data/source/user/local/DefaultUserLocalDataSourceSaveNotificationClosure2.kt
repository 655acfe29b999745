/*
 * Writes the held LocalNotificationBean as Gson JSON text under the notification key during a
 * preferences edit.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveNotificationClosure2(
    private val data: LocalNotificationBean?,
) : suspend (MutablePreferences) -> Unit {
    /**
     * A null bean is stored as the text null; the key is not cleared.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.NOTIFICATION_OBJECT] = Gson().toJson(data)
    }
}
