/*
 * Adapts a downstream Boolean? collector to accept Preferences snapshots, passing on only the
 * TUTORIAL value from each one.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.preferences.core.Preferences

import com.telrelia.customer.util.PreferencesKeys

import kotlinx.coroutines.flow.FlowCollector

internal class LoadTutorialCollector(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits null, and no default such as false is substituted.
        collector.emit(value[PreferencesKeys.TUTORIAL])
    }
}
