/*
 * Declares the one method a Dagger component implements to inject a TrackOrderFragment.
 */
package com.telrelia.customer.ui.checkout;

public interface TrackOrderFragment_GeneratedInjector {
  void injectTrackOrderFragment(TrackOrderFragment trackOrderFragment);
}
