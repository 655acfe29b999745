/*
 * Builds LogsViewModel instances for Dagger. get() pulls a ConfigRepository and a SavedStateHandle
 * from the two held providers and hands them to newInstance, which only calls the constructor.
 * create() and the public constructor build the same factory.
 */
package com.telrelia.customer.ui.logs;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogsViewModel_Factory implements Factory<LogsViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LogsViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LogsViewModel get() {
    // Both providers are queried again on every get(), so whether two view models share a
    // repository depends on how that provider is scoped, not on this factory.
    return newInstance(configRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LogsViewModel_Factory create(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LogsViewModel_Factory(configRepositoryProvider, savedStateHandleProvider);
  }

  public static LogsViewModel newInstance(ConfigRepository configRepository,
      SavedStateHandle savedStateHandle) {
    return new LogsViewModel(configRepository, savedStateHandle);
  }
}
