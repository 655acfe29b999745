package com.telrelia.customer.ui.addresses

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the [ViewModelStore] of the owner supplied by [ownerProducer],
 * which is only called when the store is requested.
 */
class MapFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * Calls ownerProducer on every invoke, and nothing is cached between calls.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
