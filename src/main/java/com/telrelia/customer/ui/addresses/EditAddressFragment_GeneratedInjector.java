/*
 * Declares the one method through which Dagger injects an EditAddressFragment's dependencies.
 */
package com.telrelia.customer.ui.addresses;

public interface EditAddressFragment_GeneratedInjector {
  void injectEditAddressFragment(EditAddressFragment editAddressFragment);
}
