/*
 * Declares a single method that injects the fields of a given NewLoginFragment.
 */
package com.telrelia.customer.ui.login;

public interface NewLoginFragment_GeneratedInjector {
  void injectNewLoginFragment(NewLoginFragment newLoginFragment);
}
