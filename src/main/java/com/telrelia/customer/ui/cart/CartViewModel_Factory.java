/*
 * Builds CartViewModel instances for Dagger from four providers that are stored when the factory
 * is constructed. Each get call resolves every provider left to right, in the order home, user,
 * order, saved-state, and passes the values to newInstance, which calls the view model's
 * constructor directly. The static create method wraps a set of providers in a new factory.
 * newInstance also accepts dependencies that are already resolved.
 */
package com.telrelia.customer.ui.cart;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.home.HomeRepository;
import com.telrelia.customer.data.source.order.OrderRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CartViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CartViewModel get() {
    // All four providers are asked again on each call, so any sharing of repositories between view
    // models comes from the providers' scoping.
    return newInstance(homeRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CartViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CartViewModel_Factory(homeRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order must match the CartViewModel constructor, and the arguments are passed
   * through unchanged.
   */
  public static CartViewModel newInstance(HomeRepository homeRepository,
      UserRepository userRepository, OrderRepository orderRepository,
      SavedStateHandle savedStateHandle) {
    return new CartViewModel(homeRepository, userRepository, orderRepository, savedStateHandle);
  }
}
