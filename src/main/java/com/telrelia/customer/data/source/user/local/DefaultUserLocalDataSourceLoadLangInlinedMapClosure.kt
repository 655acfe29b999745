/*
 * Maps each preferences snapshot from upstream to the stored language string, emitting in the
 * order received.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.Preferences
import com.telrelia.customer.util.PreferencesKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `map` operator.
 */
class DefaultUserLocalDataSourceLoadLangInlinedMapClosure(private val upstream: Flow<Preferences>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect {
            val lang = it[PreferencesKeys.LANG]
            // Null is emitted while no language is stored, and every new snapshot emits again even
            // if the value is unchanged.
            collector.emit(lang)
        }
    }
}
