package com.telrelia.customer.ui.cart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the [ViewModelStoreOwner] retrieved from the given
 * `ownerProducer`.
 */
public class CartFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    /**
     * The owner is asked for its store on each call, so the lookup is deferred until invoke runs.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
