/*
 * Creates ProductViewModel objects from a HomeRepository, a UserRepository and a SavedStateHandle.
 * get() reads the three providers in that order and passes the results to newInstance, which calls
 * the constructor, so each get() yields a new view model. create only stores the providers, and no
 * dependency is resolved until get() runs.
 */
package com.telrelia.customer.ui.product;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.home.HomeRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProductViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductViewModel get() {
    // Provider order here must match the constructor's parameter order; the two repositories have
    // different types, so swapping them would not compile.
    return newInstance(homeRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductViewModel_Factory(homeRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  public static ProductViewModel newInstance(HomeRepository homeRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new ProductViewModel(homeRepository, userRepository, savedStateHandle);
  }
}
