/*
 * Adapts a downstream String? collector to accept Preferences snapshots, passing on only the
 * LOCATION_OBJECT value from each one.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.Preferences

import com.telrelia.customer.util.PreferencesKeys

import kotlinx.coroutines.flow.FlowCollector

internal class LoadLocationCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits null, so the downstream sees one value for every snapshot.
        collector.emit(value[PreferencesKeys.LOCATION_OBJECT])
    }
}
