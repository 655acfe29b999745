/*
 * Declares one method that takes an AccountFragment to have its dependencies injected.
 */
package com.telrelia.customer.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
