/*
 * Supplies a UserRepository to Dagger. Each get() pulls a UserDataSource and a UserLocalDataSource
 * from the two stored providers. It then passes them to
 * RepositoryModule.INSTANCE.provideUserRepository and rejects a null result. The static create and
 * provideUserRepository let callers build the factory or run the provision step directly.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.data.source.user.UserRepository;
import com.telrelia.customer.data.source.user.local.UserLocalDataSource;
import com.telrelia.customer.data.source.user.remote.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * Asked again on every get(); whether the same instance comes back depends on the provider
   * passed in.
   */
  private final Provider<UserDataSource> dataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      Provider<UserDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(dataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<UserDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(dataSourceProvider, userLocalDataSourceProvider);
  }

  public static UserRepository provideUserRepository(UserDataSource dataSource,
      UserLocalDataSource userLocalDataSource) {
    // Throws NullPointerException if the module method returns null, so no caller ever receives a
    // null UserRepository from here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(dataSource, userLocalDataSource));
  }
}
