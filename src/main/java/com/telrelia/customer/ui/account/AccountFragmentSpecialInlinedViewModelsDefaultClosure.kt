/*
 * Wraps a fragment as a zero-argument function that returns that same fragment on every call.
 */
package com.telrelia.customer.ui.account

import androidx.fragment.app.Fragment

class AccountFragmentSpecialInlinedViewModelsDefaultClosure(    private val thisViewModels: Fragment
) : kotlin.jvm.functions.Function0<Fragment>
{
    override fun invoke(): Fragment = thisViewModels
}
