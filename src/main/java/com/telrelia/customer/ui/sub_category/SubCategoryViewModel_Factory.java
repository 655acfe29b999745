/*
 * Creates SubCategoryViewModel objects for Dagger from a HomeRepository provider and a
 * SavedStateHandle provider. get reads one value from each and hands both to newInstance, which
 * calls the view model constructor, so every call yields a new view model.
 */
package com.telrelia.customer.ui.sub_category;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryViewModel_Factory implements Factory<SubCategoryViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SubCategoryViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SubCategoryViewModel get() {
    return newInstance(homeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static creator used during wiring; it only stores both providers, and neither is read until
   * get runs.
   */
  public static SubCategoryViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SubCategoryViewModel_Factory(homeRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold both values build the view model directly.
   */
  public static SubCategoryViewModel newInstance(HomeRepository homeRepository,
      SavedStateHandle savedStateHandle) {
    return new SubCategoryViewModel(homeRepository, savedStateHandle);
  }
}
