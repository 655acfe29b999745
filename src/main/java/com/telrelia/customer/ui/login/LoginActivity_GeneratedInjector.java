/*
 * Declares a single method that injects the fields of a given LoginActivity.
 */
package com.telrelia.customer.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
