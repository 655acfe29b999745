/*
 * Declares the one method through which Dagger injects a MyAddressFragment's dependencies.
 */
package com.telrelia.customer.ui.addresses;

public interface MyAddressFragment_GeneratedInjector {
  void injectMyAddressFragment(MyAddressFragment myAddressFragment);
}
