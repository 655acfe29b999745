/*
 * Declares the one method through which Dagger injects an AddAddressFragment's dependencies.
 */
package com.telrelia.customer.ui.addresses;

public interface AddAddressFragment_GeneratedInjector {
  void injectAddAddressFragment(AddAddressFragment addAddressFragment);
}
