/*
 * Supplies this fragment's navigation actions by delegating both factory methods to
 * LoginNavigationDirections, and the private constructor leaves the companion as the only way to
 * reach them.
 */
package com.telrelia.customer.ui.terms

import androidx.navigation.NavDirections

import com.telrelia.customer.LoginNavigationDirections

class TermsFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToVerifyFragment(): NavDirections = LoginNavigationDirections.actionLoginFragmentToVerifyFragment()
fun actionVerifyFragmentToTermsFragment(): NavDirections = LoginNavigationDirections.actionVerifyFragmentToTermsFragment()
    }
}
