/*
 * Companion functions forward to LoginNavigationDirections and return argument-free NavDirections
 * for login-graph actions; the private constructor prevents instances from being created.
 */
package com.telrelia.customer.ui.login

import androidx.navigation.NavDirections
import com.telrelia.customer.LoginNavigationDirections

class NewLoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToVerifyFragment(): NavDirections =
        LoginNavigationDirections.actionLoginFragmentToVerifyFragment()

    fun actionVerifyFragmentToTermsFragment(): NavDirections =
        LoginNavigationDirections.actionVerifyFragmentToTermsFragment()
  }
}
