/*
 * Declares one method that takes a BaseFragment to have its dependencies injected.
 */
package com.telrelia.customer.ui;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
