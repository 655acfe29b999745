/*
 * Declares the method Hilt uses to inject fields into an EmailVerificationFragment.
 */
package com.telrelia.customer.ui.verification;

public interface EmailVerificationFragment_GeneratedInjector {
  void injectEmailVerificationFragment(EmailVerificationFragment emailVerificationFragment);
}
