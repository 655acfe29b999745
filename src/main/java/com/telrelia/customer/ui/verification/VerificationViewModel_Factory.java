/*
 * Builds VerificationViewModel instances for Dagger from providers for the user repository, the
 * config repository and the saved state handle. The constructor and create only keep these
 * providers. Each get call resolves all three, user repository first, and passes them to
 * newInstance, which forwards them to the view model constructor.
 */
package com.telrelia.customer.ui.verification;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VerificationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VerificationViewModel get() {
    // Java evaluates arguments left to right, so this order is also the lookup order. If an
    // earlier provider throws, the later providers are never asked.
    return newInstance(userRepositoryProvider.get(), configRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VerificationViewModel_Factory(userRepositoryProvider, configRepositoryProvider, savedStateHandleProvider);
  }

  public static VerificationViewModel newInstance(UserRepository userRepository,
      ConfigRepository configRepository, SavedStateHandle savedStateHandle) {
    // The user repository comes before the config repository here, the reverse of the tutorial
    // factory, and this order must match the constructor.
    return new VerificationViewModel(userRepository, configRepository, savedStateHandle);
  }
}
