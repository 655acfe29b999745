/*
 * Turns a flow of preferences snapshots into a flow of the stored logout flag, with one value for
 * each snapshot.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.Preferences
import com.telrelia.customer.util.PreferencesKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `map` operator.
 */
class DefaultUserLocalDataSourceLoadIsLogoutInlinedMapClosure (private val upstream: Flow<Preferences>) :
    Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect { value ->
            val isLogout = value[PreferencesKeys.IS_LOGOUT]
            // Emits null, not false, when the flag has never been written, so callers can tell an
            // unset flag from one stored as false.
            collector.emit(isLogout)
        }
    }
}
