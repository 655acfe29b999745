/*
 * Builds a CheckOutViewModel from an order repository, a user repository and a SavedStateHandle,
 * each held behind its own provider. get() draws all three values and hands them to newInstance,
 * which is the only place here that calls the view model's constructor. create is a static way to
 * build this factory from the three providers.
 */
package com.telrelia.customer.ui.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.order.OrderRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOutViewModel_Factory implements Factory<CheckOutViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CheckOutViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Draws fresh values from all three providers on every call and returns a new view model; this
   * class caches nothing.
   */
  @Override
  public CheckOutViewModel get() {
    return newInstance(orderRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CheckOutViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckOutViewModel_Factory(orderRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * going through providers.
   */
  public static CheckOutViewModel newInstance(OrderRepository orderRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new CheckOutViewModel(orderRepository, userRepository, savedStateHandle);
  }
}
