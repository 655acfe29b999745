/*
 * Supplies a ConfigRepository to Dagger. Each get() pulls a ConfigDataSource and a
 * UserLocalDataSource from the two providers stored at construction. It then passes them to
 * RepositoryModule.INSTANCE.provideConfigRepository and rejects a null result. The static create
 * and provideConfigRepository let callers either build the factory or run the same provision step
 * without one.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.config.ConfigRepository;
import com.telrelia.customer.data.source.config.remote.ConfigDataSource;
import com.telrelia.customer.data.source.user.local.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  /**
   * Asked again on every get(); whether the same instance comes back depends on the provider
   * passed in, not on this class.
   */
  private final Provider<ConfigDataSource> dataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(
      Provider<ConfigDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(dataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(
      Provider<ConfigDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(dataSourceProvider, userLocalDataSourceProvider);
  }

  public static ConfigRepository provideConfigRepository(ConfigDataSource dataSource,
      UserLocalDataSource userLocalDataSource) {
    // Throws NullPointerException if the module method returns null, so no caller ever receives a
    // null ConfigRepository from here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConfigRepository(dataSource, userLocalDataSource));
  }
}
