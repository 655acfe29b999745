/*
 * Declares the hook through which a component injects dependencies into a SplashActivity.
 */
package com.telrelia.customer.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
