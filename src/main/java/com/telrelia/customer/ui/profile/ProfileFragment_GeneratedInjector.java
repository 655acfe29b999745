/*
 * Declares the one call through which a ProfileFragment receives its injected fields.
 */
package com.telrelia.customer.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
