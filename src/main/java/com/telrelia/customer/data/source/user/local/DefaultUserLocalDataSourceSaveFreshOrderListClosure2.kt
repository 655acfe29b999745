/*
 * Stores the held string list as one JSON array text under the order list key during a preferences
 * edit; an empty list is stored as [].
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.telrelia.customer.util.PreferencesKeys

internal class DefaultUserLocalDataSourceSaveFreshOrderListClosure2(
    private val data: List<String>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.ORDER_LIST] = Gson().toJson(data)
    }
}
