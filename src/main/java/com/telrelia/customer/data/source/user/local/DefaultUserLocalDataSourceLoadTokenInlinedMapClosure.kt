/*
 * Exposes the stored token as a Flow of String? by collecting the upstream Preferences flow
 * through LoadTokenCollector.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultUserLocalDataSourceLoadTokenInlinedMapClosure(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // A missing token key is emitted as null rather than skipped.
        flow.collect(LoadTokenCollector(collector))
    }
}
