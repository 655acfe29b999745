/*
 * Function object that always returns the Fragment given at construction, unchanged.
 */
package com.telrelia.customer.ui.checkout

import androidx.fragment.app.Fragment

class CheckOutFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
