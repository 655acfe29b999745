/*
 * Builds MyOrderViewModel instances for Dagger from an OrderRepository, a UserRepository and a
 * SavedStateHandle. Each comes from its own provider. get() asks all three providers once per call
 * and passes the results to newInstance, which only calls the constructor. create() is a static
 * shorthand for the public constructor, with the providers in the same order.
 */
package com.telrelia.customer.ui.myorder;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.order.OrderRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderViewModel_Factory implements Factory<MyOrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MyOrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MyOrderViewModel get() {
    // Arguments follow constructor order: order repository, user repository, then saved state.
    // Each type is distinct, so a swapped argument fails to compile instead of mixing values.
    return newInstance(orderRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MyOrderViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MyOrderViewModel_Factory(orderRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  public static MyOrderViewModel newInstance(OrderRepository orderRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new MyOrderViewModel(orderRepository, userRepository, savedStateHandle);
  }
}
