/*
 * Fills a MyPushService's userRepository and userLocalRepository fields: the two Providers passed
 * to the constructor or create() are each asked for a value when injectMembers runs, in that
 * order, and the static inject methods perform the plain field writes.
 */
package com.telrelia.customer.util;

import com.telrelia.customer.data.source.user.UserRepository;
import com.telrelia.customer.data.source.user.local.UserLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPushService_MembersInjector implements MembersInjector<MyPushService> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserLocalDataSource> userLocalRepositoryProvider;

  public MyPushService_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserLocalDataSource> userLocalRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  public static MembersInjector<MyPushService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserLocalDataSource> userLocalRepositoryProvider) {
    return new MyPushService_MembersInjector(userRepositoryProvider, userLocalRepositoryProvider);
  }

  @Override
  public void injectMembers(MyPushService instance) {
    // Each call to injectMembers asks both Providers again; whether services share the
    // repositories rests on their bindings.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
  }

  public static void injectUserRepository(MyPushService instance, UserRepository userRepository) {
    // Writes the field directly, which requires it to be accessible from this package.
    instance.userRepository = userRepository;
  }

  public static void injectUserLocalRepository(MyPushService instance,
      UserLocalDataSource userLocalRepository) {
    instance.userLocalRepository = userLocalRepository;
  }
}
