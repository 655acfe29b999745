/*
 * Resolves a ViewModelStore by calling the owner producer and casting its result to
 * ViewModelStoreOwner, so a non-owner result throws ClassCastException.
 */
package com.telrelia.customer.ui.product_details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProductDetailsFragmentSpecialInlinedViewModelsDefaultClosure2(
  private val ownerProducer: () -> Any
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    val owner = ownerProducer() as ViewModelStoreOwner
    return owner.viewModelStore
  }
}
