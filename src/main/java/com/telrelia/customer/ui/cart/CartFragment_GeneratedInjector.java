/*
 * Declares the one method through which Dagger injects a CartFragment's dependencies.
 */
package com.telrelia.customer.ui.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
