/*
 * Zero-argument function that calls ownerProducer on each invoke and returns that owner's
 * ViewModelStore, so the owner is looked up only when invoked.
 */
package com.telrelia.customer.ui.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AccountFragmentSpecialInlinedViewModelsDefaultClosure2(    private val ownerProducer: () -> ViewModelStoreOwner
) : kotlin.jvm.functions.Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
