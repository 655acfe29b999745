/*
 * Gets a ViewModelStore lazily: each invoke calls the producer and casts its result to
 * ViewModelStoreOwner, and fails if the result is not one.
 */
package com.telrelia.customer.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ProductFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) :
        Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
