/*
 * Exposes two login-graph navigation actions by delegating to LoginNavigationDirections; the
 * private constructor leaves only the companion functions usable.
 */
package com.telrelia.customer.ui.login

import androidx.navigation.NavDirections
import com.telrelia.customer.LoginNavigationDirections

class NewVerificationFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToVerifyFragment(): NavDirections =
        LoginNavigationDirections.actionLoginFragmentToVerifyFragment()

    fun actionVerifyFragmentToTermsFragment(): NavDirections =
        LoginNavigationDirections.actionVerifyFragmentToTermsFragment()
  }
}
