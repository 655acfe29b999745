/*
 * Declares one method that injects the fields of a NewVerificationFragment.
 */
package com.telrelia.customer.ui.login;

public interface NewVerificationFragment_GeneratedInjector {
  void injectNewVerificationFragment(NewVerificationFragment newVerificationFragment);
}
