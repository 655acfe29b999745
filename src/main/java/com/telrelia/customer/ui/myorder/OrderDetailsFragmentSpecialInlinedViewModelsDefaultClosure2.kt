/*
 * Each call asks the producer for a ViewModelStoreOwner and returns its ViewModelStore, so the
 * owner is resolved at call time, not at construction.
 */
package com.telrelia.customer.ui.myorder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class OrderDetailsFragmentSpecialInlinedViewModelsDefaultClosure2(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerProducer.invoke().getViewModelStore()
  }
}
