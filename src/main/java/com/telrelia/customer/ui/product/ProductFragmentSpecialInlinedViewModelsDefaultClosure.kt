/*
 * Each call to invoke returns the fragment it was built with, as a zero-argument function.
 */
package com.telrelia.customer.ui.product

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ProductFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Lambda<Fragment>(0),
        Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
