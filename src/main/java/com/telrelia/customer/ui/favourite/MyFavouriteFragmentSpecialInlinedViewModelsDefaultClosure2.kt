/*
 * Looks up the ViewModelStore on demand: each invoke calls ownerProducer and returns that owner's
 * viewModelStore.
 */
package com.telrelia.customer.ui.favourite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MyFavouriteFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
