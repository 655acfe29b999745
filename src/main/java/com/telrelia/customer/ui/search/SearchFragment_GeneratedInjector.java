/*
 * Declares the hook a component uses to inject a SearchFragment's fields.
 */
package com.telrelia.customer.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
