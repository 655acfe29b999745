/*
 * Builds a UserDataSource from a WebService. get() takes the WebService from its provider and
 * forwards it through the static provideUserDataSource to DataSourceModule.INSTANCE. Callers
 * holding a WebService can use the static method directly.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.user.remote.UserDataSource;
import com.telrelia.customer.network.webService.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideUserDataSourceFactory implements Factory<UserDataSource> {
  private final Provider<WebService> webServiceProvider;

  public DataSourceModule_ProvideUserDataSourceFactory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public UserDataSource get() {
    // There is no memoising field, so each call repeats the provider lookup and the module call.
    return provideUserDataSource(webServiceProvider.get());
  }

  public static DataSourceModule_ProvideUserDataSourceFactory create(
      Provider<WebService> webServiceProvider) {
    return new DataSourceModule_ProvideUserDataSourceFactory(webServiceProvider);
  }

  public static UserDataSource provideUserDataSource(WebService webService) {
    // If the module hands back null, this throws NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideUserDataSource(webService));
  }
}
