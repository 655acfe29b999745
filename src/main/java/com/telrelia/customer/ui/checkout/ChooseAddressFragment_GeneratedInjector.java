/*
 * Declares the one method a Dagger component implements to inject a ChooseAddressFragment.
 */
package com.telrelia.customer.ui.checkout;

public interface ChooseAddressFragment_GeneratedInjector {
  void injectChooseAddressFragment(ChooseAddressFragment chooseAddressFragment);
}
