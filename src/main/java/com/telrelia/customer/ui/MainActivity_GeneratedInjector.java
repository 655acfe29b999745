/*
 * Declares one method that takes a MainActivity to have its dependencies injected.
 */
package com.telrelia.customer.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
