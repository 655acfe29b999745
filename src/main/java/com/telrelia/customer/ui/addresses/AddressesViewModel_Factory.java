/*
 * Builds AddressesViewModel instances for Dagger from four providers that are stored when the
 * factory is constructed. Each get call asks every provider for its current value, left to right
 * in the order order, user, config, saved-state, and hands the values to newInstance, which calls
 * the view model's constructor directly. The static create method wraps a set of providers in a
 * new factory. newInstance can also be called on its own with dependencies that are already
 * resolved.
 */
package com.telrelia.customer.ui.addresses;

import androidx.lifecycle.SavedStateHandle;

import com.telrelia.customer.data.source.config.ConfigRepository;
import com.telrelia.customer.data.source.order.OrderRepository;
import com.telrelia.customer.data.source.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressesViewModel_Factory implements Factory<AddressesViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddressesViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddressesViewModel get() {
    // Providers are resolved again on every call, so whether two view models share a repository
    // depends on how each provider is scoped, not on this factory.
    return newInstance(orderRepositoryProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddressesViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddressesViewModel_Factory(orderRepositoryProvider, userRepositoryProvider, configRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the AddressesViewModel constructor, and the three repositories
   * and the SavedStateHandle are passed through unchanged.
   */
  public static AddressesViewModel newInstance(OrderRepository orderRepository,
      UserRepository userRepository, ConfigRepository configRepository,
      SavedStateHandle savedStateHandle) {
    return new AddressesViewModel(orderRepository, userRepository, configRepository, savedStateHandle);
  }
}
