/*
 * Declares the one method a Dagger component implements to inject a PaymentFragment.
 */
package com.telrelia.customer.ui.checkout;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
