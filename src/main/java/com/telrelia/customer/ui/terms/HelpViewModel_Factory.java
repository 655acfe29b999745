/*
 * Builds HelpViewModel instances for Dagger by holding one provider for each constructor argument.
 * The constructor and create only store the providers, so no dependency is looked up until get
 * runs. Each get call then pulls a value from each provider, in constructor order, and passes both
 * to newInstance.
 */
package com.telrelia.customer.ui.terms;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HelpViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HelpViewModel get() {
    // Both providers are asked again on every call, so whether the repository is shared between
    // view models depends on how its provider is scoped.
    return newInstance(configRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static HelpViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HelpViewModel_Factory(configRepositoryProvider, savedStateHandleProvider);
  }

  public static HelpViewModel newInstance(ConfigRepository configRepository,
      SavedStateHandle savedStateHandle) {
    return new HelpViewModel(configRepository, savedStateHandle);
  }
}
