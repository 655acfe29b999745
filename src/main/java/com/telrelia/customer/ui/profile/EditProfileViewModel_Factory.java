/*
 * Builds an EditProfileViewModel for Dagger from two providers, a user repository and a saved
 * state handle. get reads both providers and passes the values to newInstance, which runs the
 * constructor. create is the static wiring entry point.
 */
package com.telrelia.customer.ui.profile;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // The user repository is read before the saved state handle, matching the constructor's
    // parameter order. A new view model is produced on every call.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditProfileViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  public static EditProfileViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new EditProfileViewModel(userRepository, savedStateHandle);
  }
}
