/*
 * Declares a single method that injects the fields of a given FaqsFragment.
 */
package com.telrelia.customer.ui.faqs;

public interface FaqsFragment_GeneratedInjector {
  void injectFaqsFragment(FaqsFragment faqsFragment);
}
