/*
 * Declares the one method through which Dagger injects a MapFragment's dependencies.
 */
package com.telrelia.customer.ui.addresses;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
