/*
 * Builds TutorialViewModel instances for Dagger from three providers: the config repository, the
 * user repository and the saved state handle. The constructor and create only store these
 * providers. Each get call resolves all three in that order and hands them to newInstance, which
 * calls the view model constructor directly.
 */
package com.telrelia.customer.ui.tutorials;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TutorialViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Arguments are evaluated left to right, so the config repository is resolved first. If any
    // provider throws, creation stops before the later providers run.
    return newInstance(configRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static TutorialViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TutorialViewModel_Factory(configRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  public static TutorialViewModel newInstance(ConfigRepository configRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    // The parameter order here must follow the view model constructor, because it passes the
    // arguments straight through.
    return new TutorialViewModel(configRepository, userRepository, savedStateHandle);
  }
}
