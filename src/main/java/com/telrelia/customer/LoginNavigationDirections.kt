/*
 * Builds argument-free navigation actions for the login flow: each method wraps one action ID, so
 * the target destination receives no bundle.
 */
package com.telrelia.customer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LoginNavigationDirections private constructor() {
  companion object {
    fun actionLoginFragmentToVerifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_verifyFragment)

    fun actionVerifyFragmentToTermsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyFragment_to_termsFragment)
  }
}
