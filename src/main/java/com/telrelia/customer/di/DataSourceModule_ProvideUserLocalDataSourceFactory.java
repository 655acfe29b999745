/*
 * Builds a UserLocalDataSource from a preferences DataStore instead of a WebService. get() pulls
 * the DataStore<Preferences> from its provider and passes it through the static
 * provideUserLocalDataSource to DataSourceModule.INSTANCE. The DataStore is the only input, so
 * this local source depends on no network types.
 */
package com.telrelia.customer.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.telrelia.customer.data.source.user.local.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideUserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  /**
   * Supplies the DataStore<Preferences> handed on to the module; it is read once per get() call.
   */
  private final Provider<DataStore<Preferences>> dataSourceProvider;

  public DataSourceModule_ProvideUserLocalDataSourceFactory(
      Provider<DataStore<Preferences>> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Each call reads the provider and builds through the module again, with nothing cached in
    // this class.
    return provideUserLocalDataSource(dataSourceProvider.get());
  }

  public static DataSourceModule_ProvideUserLocalDataSourceFactory create(
      Provider<DataStore<Preferences>> dataSourceProvider) {
    return new DataSourceModule_ProvideUserLocalDataSourceFactory(dataSourceProvider);
  }

  public static UserLocalDataSource provideUserLocalDataSource(
      DataStore<Preferences> dataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // injected UserLocalDataSource is never null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideUserLocalDataSource(dataSource));
  }
}
