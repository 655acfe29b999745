/*
 * Creates StoryViewModel objects for Dagger from a user repository and a SavedStateHandle. get
 * fetches both from their providers on every call and passes them to newInstance, which runs the
 * constructor, so no instance is reused between calls.
 */
package com.telrelia.customer.ui.newHome;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StoryViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StoryViewModel get() {
    // Arguments follow the constructor's order: repository first, then the saved state handle.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public static StoryViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StoryViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  public static StoryViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new StoryViewModel(userRepository, savedStateHandle);
  }
}
