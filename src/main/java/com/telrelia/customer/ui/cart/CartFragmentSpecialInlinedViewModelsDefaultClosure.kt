package com.telrelia.customer.ui.cart

import androidx.fragment.app.Fragment

/**
 * Returns the [Fragment] it was created with.
 */
public class CartFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<Fragment> {

    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
