/*
 * Builds an OrderDataSource from a WebService. get() reads the WebService provider and passes the
 * value to the static provideOrderDataSource, which calls DataSourceModule.INSTANCE. The static
 * method is usable without an instance of this factory.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.order.remote.OrderDataSource;
import com.telrelia.customer.network.webService.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideOrderDataSourceFactory implements Factory<OrderDataSource> {
  private final Provider<WebService> webServiceProvider;

  public DataSourceModule_ProvideOrderDataSourceFactory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public OrderDataSource get() {
    // The provider is read on every call, and the result of the module call is not stored.
    return provideOrderDataSource(webServiceProvider.get());
  }

  public static DataSourceModule_ProvideOrderDataSourceFactory create(
      Provider<WebService> webServiceProvider) {
    return new DataSourceModule_ProvideOrderDataSourceFactory(webServiceProvider);
  }

  public static OrderDataSource provideOrderDataSource(WebService webService) {
    // checkNotNullFromProvides guards the module result; null throws NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideOrderDataSource(webService));
  }
}
