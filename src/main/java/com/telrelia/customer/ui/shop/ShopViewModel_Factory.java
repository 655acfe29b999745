/*
 * Builds ShopViewModel instances from a UserRepository, a HomeRepository and a SavedStateHandle.
 * get() pulls one value from each of the three providers, in that order, and forwards them to
 * newInstance, which runs the constructor. The factory stores only providers, never a view model,
 * so every get() call creates a fresh one.
 */
package com.telrelia.customer.ui.shop;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.home.HomeRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ShopViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ShopViewModel get() {
    // Argument order here must follow the constructor's parameter order: user repository, home
    // repository, then the saved-state handle.
    return newInstance(userRepositoryProvider.get(), homeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ShopViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Equivalent to the constructor; provided so callers can obtain the factory through a static
    // method.
    return new ShopViewModel_Factory(userRepositoryProvider, homeRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Bypasses the providers entirely, for example to construct the view model from dependencies
   * already at hand.
   */
  public static ShopViewModel newInstance(UserRepository userRepository,
      HomeRepository homeRepository, SavedStateHandle savedStateHandle) {
    return new ShopViewModel(userRepository, homeRepository, savedStateHandle);
  }
}
