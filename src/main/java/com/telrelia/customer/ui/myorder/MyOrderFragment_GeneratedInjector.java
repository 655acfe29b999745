/*
 * Declares the method through which a Dagger component injects a MyOrderFragment's fields.
 */
package com.telrelia.customer.ui.myorder;

public interface MyOrderFragment_GeneratedInjector {
  void injectMyOrderFragment(MyOrderFragment myOrderFragment);
}
