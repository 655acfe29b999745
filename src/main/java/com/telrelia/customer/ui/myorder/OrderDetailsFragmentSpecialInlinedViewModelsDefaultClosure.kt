/*
 * Supplier that returns the fragment it was built with, the same reference on every call.
 */
package com.telrelia.customer.ui.myorder

import androidx.fragment.app.Fragment

public class OrderDetailsFragmentSpecialInlinedViewModelsDefaultClosure(
  private val fragment: Fragment,
) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
