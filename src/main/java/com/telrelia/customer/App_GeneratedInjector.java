/*
 * Declares the one entry point through which the application-level component fills the App's
 * injected fields.
 */
package com.telrelia.customer;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
