/*
 * Returns, on every call, the same fragment it was built with.
 */
package com.telrelia.customer.ui.shop

import androidx.fragment.app.Fragment

class ShopFragmentSpecialInlinedViewModelsDefaultClosure(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
