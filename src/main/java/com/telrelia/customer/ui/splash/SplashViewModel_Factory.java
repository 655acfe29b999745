/*
 * Creates SplashViewModel objects for Dagger from three providers: a ConfigRepository, a
 * UserRepository and a SavedStateHandle. The constructor only stores the providers; get reads one
 * value from each and passes them to newInstance, which calls the view model constructor. Each get
 * call builds a new view model, so nothing is cached in this class.
 */
package com.telrelia.customer.ui.splash;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SplashViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are read left to right, so the config repository is obtained before the user
    // repository and the saved state handle, matching the constructor's parameter order.
    return newInstance(configRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SplashViewModel_Factory(configRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold all three values build the view model without going through any
   * provider.
   */
  public static SplashViewModel newInstance(ConfigRepository configRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new SplashViewModel(configRepository, userRepository, savedStateHandle);
  }
}
