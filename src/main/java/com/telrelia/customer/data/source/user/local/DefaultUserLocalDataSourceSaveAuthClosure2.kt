/*
 * Stores an AuthBean in preferences by turning it into JSON inside a suspend transform over
 * MutablePreferences.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveAuthClosure2(
    private val data: AuthBean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A new Gson instance serializes the whole bean on each call. The result replaces any
        // earlier value under AUTH_OBJECT.
        preferences.set(PreferencesKeys.AUTH_OBJECT, Gson().toJson(data))
    }
}
