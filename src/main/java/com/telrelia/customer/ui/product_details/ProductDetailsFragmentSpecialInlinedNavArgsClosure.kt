/*
 * Supplies the fragment's arguments Bundle on each call, throwing IllegalStateException that names
 * the fragment when it has none.
 */
package com.telrelia.customer.ui.product_details

import android.os.Bundle
import androidx.fragment.app.Fragment

class ProductDetailsFragmentSpecialInlinedNavArgsClosure(
  private val fragment: Fragment
) : () -> Bundle {
  override fun invoke(): Bundle {
    val result = fragment.arguments
    return result ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
  }
}
