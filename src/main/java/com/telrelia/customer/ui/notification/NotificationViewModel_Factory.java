/*
 * Creates NotificationViewModel objects from a ConfigRepository and a SavedStateHandle. get()
 * reads both providers, in that order, and passes the values to newInstance, which calls the
 * constructor. create only wraps the two providers, and nothing is resolved until get() runs.
 */
package com.telrelia.customer.ui.notification;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NotificationViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Both providers are asked on every get(), so each call constructs a new view model even when
    // the repository it receives is shared.
    return newInstance(configRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NotificationViewModel_Factory(configRepositoryProvider, savedStateHandleProvider);
  }

  public static NotificationViewModel newInstance(ConfigRepository configRepository,
      SavedStateHandle savedStateHandle) {
    return new NotificationViewModel(configRepository, savedStateHandle);
  }
}
