/*
 * Declares the one method through which a HomeFragment receives its injected fields.
 */
package com.telrelia.customer.ui.newHome;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
