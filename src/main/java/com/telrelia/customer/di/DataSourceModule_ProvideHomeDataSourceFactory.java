/*
 * Builds a HomeDataSource on top of a WebService. get() fetches the WebService from its provider
 * and calls the static provideHomeDataSource, which delegates to DataSourceModule.INSTANCE. The
 * static form takes the WebService directly.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.home.remote.HomeDataSource;
import com.telrelia.customer.network.webService.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideHomeDataSourceFactory implements Factory<HomeDataSource> {
  private final Provider<WebService> webServiceProvider;

  public DataSourceModule_ProvideHomeDataSourceFactory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public HomeDataSource get() {
    // Each invocation asks the provider afresh and runs the module method; this class keeps no
    // instance.
    return provideHomeDataSource(webServiceProvider.get());
  }

  public static DataSourceModule_ProvideHomeDataSourceFactory create(
      Provider<WebService> webServiceProvider) {
    return new DataSourceModule_ProvideHomeDataSourceFactory(webServiceProvider);
  }

  public static HomeDataSource provideHomeDataSource(WebService webService) {
    // A null HomeDataSource from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideHomeDataSource(webService));
  }
}
