/*
 * Sets a MainActivity's userLocalDataSource field. injectMembers takes one UserLocalDataSource
 * from the provider and writes it through the static injectUserLocalDataSource.
 */
package com.telrelia.customer.ui;

import com.telrelia.customer.data.source.user.local.UserLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public MainActivity_MembersInjector(Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new MainActivity_MembersInjector(userLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection calls get() once, so re-injecting the same activity overwrites the field with
    // whatever the provider returns at that time.
    injectUserLocalDataSource(instance, userLocalDataSourceProvider.get());
  }

  public static void injectUserLocalDataSource(MainActivity instance,
      UserLocalDataSource userLocalDataSource) {
    // This is a plain assignment, so the field must be reachable from this package rather than
    // private.
    instance.userLocalDataSource = userLocalDataSource;
  }
}
