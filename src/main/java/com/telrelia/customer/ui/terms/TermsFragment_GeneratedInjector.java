/*
 * Declares the method through which Hilt injects dependencies into a TermsFragment.
 */
package com.telrelia.customer.ui.terms;

public interface TermsFragment_GeneratedInjector {
  void injectTermsFragment(TermsFragment termsFragment);
}
