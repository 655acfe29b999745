/*
 * Function object that returns the Fragment it was built with on every call.
 */
package com.telrelia.customer.ui.newHome

import androidx.fragment.app.Fragment

class HomeFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
