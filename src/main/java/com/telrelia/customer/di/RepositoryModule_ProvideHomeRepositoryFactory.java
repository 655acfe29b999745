/*
 * Builds the HomeRepository for Dagger from a HomeDataSource: get first resolves the data source
 * through its provider, then hands it to RepositoryModule.provideHomeRepository, whose result must
 * be non-null or a NullPointerException is thrown.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.home.HomeRepository;
import com.telrelia.customer.data.source.home.remote.HomeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<HomeDataSource> dataSourceProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(Provider<HomeDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    return provideHomeRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(
      Provider<HomeDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(dataSourceProvider);
  }

  /**
   * Static so a caller already holding a HomeDataSource can build the repository without creating
   * a factory.
   */
  public static HomeRepository provideHomeRepository(HomeDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeRepository(dataSource));
  }
}
