/*
 * Creates FaqsViewModel objects from a ConfigRepository and a SavedStateHandle. create() only
 * wraps the two providers, which defers every lookup until get(). get() resolves the repository
 * and then the state handle on each call and passes both to newInstance, which calls the
 * constructor.
 */
package com.telrelia.customer.ui.faqs;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqsViewModel_Factory implements Factory<FaqsViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FaqsViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FaqsViewModel get() {
    return newInstance(configRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static FaqsViewModel_Factory create(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FaqsViewModel_Factory(configRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model directly, with no
   * providers involved.
   */
  public static FaqsViewModel newInstance(ConfigRepository configRepository,
      SavedStateHandle savedStateHandle) {
    return new FaqsViewModel(configRepository, savedStateHandle);
  }
}
