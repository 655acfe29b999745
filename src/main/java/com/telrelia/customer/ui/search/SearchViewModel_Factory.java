/*
 * Builds SearchViewModel instances from a HomeRepository and a SavedStateHandle. get() draws one
 * value from each provider, repository first, and passes both to newInstance, which calls the
 * constructor; create and the constructor only store the providers.
 */
package com.telrelia.customer.ui.search;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SearchViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchViewModel get() {
    // Both providers are queried on every call and the factory keeps no view model, so each call
    // builds a new one from whatever values the providers return at that moment.
    return newInstance(homeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchViewModel_Factory(homeRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Usable without any providers, for example to build the view model directly from a repository
   * and handle already in hand.
   */
  public static SearchViewModel newInstance(HomeRepository homeRepository,
      SavedStateHandle savedStateHandle) {
    return new SearchViewModel(homeRepository, savedStateHandle);
  }
}
