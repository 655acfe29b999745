/*
 * Writes the held GenderBean as Gson JSON text under the gender key during a preferences edit.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveGenderDialogClosure2(
    private val data: GenderBean?,
) : suspend (MutablePreferences) -> Unit {
    /**
     * A null bean still writes a value: the text null, and the key is not removed.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.GENDER_OBJECT] = Gson().toJson(data)
    }
}
