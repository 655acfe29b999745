/*
 * Returns the same fragment it was constructed with on every invoke, acting as a () -> Fragment
 * producer.
 */
package com.telrelia.customer.ui.favourite

import androidx.fragment.app.Fragment

class MyFavouriteFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
