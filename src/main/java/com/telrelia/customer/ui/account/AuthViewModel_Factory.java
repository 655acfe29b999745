/*
 * Creates an AuthViewModel from a UserRepository and a SavedStateHandle. get() reads both
 * providers, the repository first, and passes them to the constructor through newInstance. create
 * wraps the two providers into a factory.
 */
package com.telrelia.customer.ui.account;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Queried afresh on each get(), so every AuthViewModel built here receives the handle this
   * provider returns at that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AuthViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AuthViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds concrete dependencies can build the view model without
   * creating a factory.
   */
  public static AuthViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new AuthViewModel(userRepository, savedStateHandle);
  }
}
