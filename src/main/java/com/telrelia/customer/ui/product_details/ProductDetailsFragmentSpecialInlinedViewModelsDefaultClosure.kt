/*
 * A function object that returns the same captured fragment on every call.
 */
package com.telrelia.customer.ui.product_details

import androidx.fragment.app.Fragment

class ProductDetailsFragmentSpecialInlinedViewModelsDefaultClosure(
  private val fragment: Fragment
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
