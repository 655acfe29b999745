/*
 * Writes the held Boolean directly under the tutorial key during a preferences edit, storing a
 * Boolean rather than JSON text.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveTutorialClosure2(
    private val data: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.TUTORIAL] = data
    }
}
