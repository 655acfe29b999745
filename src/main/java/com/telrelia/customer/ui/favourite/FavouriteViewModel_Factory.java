/*
 * Creates FavouriteViewModel objects from a HomeRepository, a UserRepository and a
 * SavedStateHandle. create() just stores the three providers. get() resolves them on every call,
 * in the order home, user, state, and hands them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get() yields a new view model.
 */
package com.telrelia.customer.ui.favourite;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.home.HomeRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteViewModel_Factory implements Factory<FavouriteViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FavouriteViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FavouriteViewModel get() {
    // The argument order must match newInstance's parameters. The three types differ, so a swap
    // fails to compile instead of passing the wrong value.
    return newInstance(homeRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static FavouriteViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FavouriteViewModel_Factory(homeRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, without
   * providers.
   */
  public static FavouriteViewModel newInstance(HomeRepository homeRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new FavouriteViewModel(homeRepository, userRepository, savedStateHandle);
  }
}
