/*
 * Zero-argument function that returns the Fragment given at construction, the same instance on
 * every call.
 */
package com.telrelia.customer.ui.search

import androidx.fragment.app.Fragment

class SearchFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
