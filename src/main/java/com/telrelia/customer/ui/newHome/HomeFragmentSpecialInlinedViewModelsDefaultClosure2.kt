/*
 * On each call, invokes ownerProducer, casts the result to ViewModelStoreOwner and returns its
 * viewModelStore; any non-owner result throws ClassCastException.
 */
package com.telrelia.customer.ui.newHome

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any): () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
