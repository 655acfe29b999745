/*
 * Declares the method Hilt uses to inject fields into a VerificationFragment.
 */
package com.telrelia.customer.ui.verification;

public interface VerificationFragment_GeneratedInjector {
  void injectVerificationFragment(VerificationFragment verificationFragment);
}
