/*
 * Declares the method through which a Dagger component injects an OrderDetailsFragment's fields.
 */
package com.telrelia.customer.ui.myorder;

public interface OrderDetailsFragment_GeneratedInjector {
  void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
