/*
 * Declares the one method a Dagger component implements to inject a CheckOutFragment.
 */
package com.telrelia.customer.ui.checkout;

public interface CheckOutFragment_GeneratedInjector {
  void injectCheckOutFragment(CheckOutFragment checkOutFragment);
}
