/*
 * Declares one method that takes a LoginFragment to have its dependencies injected.
 */
package com.telrelia.customer.ui.account;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
