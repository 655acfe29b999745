/*
 * Builds a ConfigDataSource from a WebService. get() pulls a WebService from the provider and
 * hands it to the static provideConfigDataSource, which calls DataSourceModule.INSTANCE. The
 * static method can also be called directly with a WebService already in hand.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.config.remote.ConfigDataSource;
import com.telrelia.customer.network.webService.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideConfigDataSourceFactory implements Factory<ConfigDataSource> {
  private final Provider<WebService> webServiceProvider;

  public DataSourceModule_ProvideConfigDataSourceFactory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ConfigDataSource get() {
    // The provider is queried on each call, so every get() goes through the module again.
    return provideConfigDataSource(webServiceProvider.get());
  }

  public static DataSourceModule_ProvideConfigDataSourceFactory create(
      Provider<WebService> webServiceProvider) {
    return new DataSourceModule_ProvideConfigDataSourceFactory(webServiceProvider);
  }

  public static ConfigDataSource provideConfigDataSource(WebService webService) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so a
    // ConfigDataSource from here is never null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideConfigDataSource(webService));
  }
}
