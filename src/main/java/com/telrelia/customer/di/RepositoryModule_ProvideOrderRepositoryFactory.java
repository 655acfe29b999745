/*
 * Supplies an OrderRepository to Dagger. Each get() pulls an OrderDataSource and a
 * UserLocalDataSource from the two stored providers. It then hands them to
 * RepositoryModule.INSTANCE.provideOrderRepository and rejects a null result. The static create
 * builds the factory from providers, and provideOrderRepository runs the same provision step on
 * concrete arguments.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.order.OrderRepository;
import com.telrelia.customer.data.source.order.remote.OrderDataSource;
import com.telrelia.customer.data.source.user.local.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  /**
   * Asked again on every get(); whether the same instance comes back depends on the provider
   * passed in, not on this class.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public RepositoryModule_ProvideOrderRepositoryFactory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return provideOrderRepository(dataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(dataSourceProvider, userLocalDataSourceProvider);
  }

  public static OrderRepository provideOrderRepository(OrderDataSource dataSource,
      UserLocalDataSource userLocalDataSource) {
    // Throws NullPointerException if the module method returns null, so no caller ever receives a
    // null OrderRepository from here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderRepository(dataSource, userLocalDataSource));
  }
}
