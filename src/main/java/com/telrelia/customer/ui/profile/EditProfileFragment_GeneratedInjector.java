/*
 * Declares the one call through which an EditProfileFragment receives its injected fields.
 */
package com.telrelia.customer.ui.profile;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
