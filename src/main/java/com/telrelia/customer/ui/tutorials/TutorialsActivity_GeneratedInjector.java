/*
 * Declares the method Hilt uses to inject fields into a TutorialsActivity.
 */
package com.telrelia.customer.ui.tutorials;

public interface TutorialsActivity_GeneratedInjector {
  void injectTutorialsActivity(TutorialsActivity tutorialsActivity);
}
