/*
 * Injects the userRepository and userLocalRepository fields of a FireBaseService: the object keeps
 * one Provider per field, injectMembers draws a value from each, repository first, and the static
 * setters assign the fields, so they can also be used with values already in hand.
 */
package com.telrelia.customer.util;

import com.telrelia.customer.data.source.user.UserRepository;
import com.telrelia.customer.data.source.user.local.UserLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseService_MembersInjector implements MembersInjector<FireBaseService> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserLocalDataSource> userLocalRepositoryProvider;

  public FireBaseService_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserLocalDataSource> userLocalRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  public static MembersInjector<FireBaseService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserLocalDataSource> userLocalRepositoryProvider) {
    return new FireBaseService_MembersInjector(userRepositoryProvider, userLocalRepositoryProvider);
  }

  @Override
  public void injectMembers(FireBaseService instance) {
    // get() runs on every injection, so whether two services share a repository depends on how
    // each Provider is bound.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
  }

  public static void injectUserRepository(FireBaseService instance, UserRepository userRepository) {
    // Direct field assignment means the field must be visible to this package.
    instance.userRepository = userRepository;
  }

  public static void injectUserLocalRepository(FireBaseService instance,
      UserLocalDataSource userLocalRepository) {
    instance.userLocalRepository = userLocalRepository;
  }
}
