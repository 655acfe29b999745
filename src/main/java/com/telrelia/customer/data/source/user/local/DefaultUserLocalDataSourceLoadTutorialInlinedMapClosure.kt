/*
 * Exposes the stored tutorial flag as a Flow of Boolean? by collecting the upstream Preferences
 * flow through LoadTutorialCollector.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultUserLocalDataSourceLoadTutorialInlinedMapClosure(
    private val flow: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Null means the flag was never written, which is distinct from false.
        flow.collect(LoadTutorialCollector(collector))
    }
}
