/*
 * Builds an AuthenticationInterceptor for Dagger. On each get() it asks the stored provider for a
 * UserLocalDataSource and hands it to the interceptor's constructor through newInstance.
 */
package com.telrelia.customer.network.interceptor;

import com.telrelia.customer.data.source.user.local.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public AuthenticationInterceptor_Factory(
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    return newInstance(userLocalDataSourceProvider.get());
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new AuthenticationInterceptor_Factory(userLocalDataSourceProvider);
  }

  /**
   * No null check is needed here because a constructor call cannot yield null; the dependency is
   * passed straight through.
   */
  public static AuthenticationInterceptor newInstance(UserLocalDataSource userLocalDataSource) {
    return new AuthenticationInterceptor(userLocalDataSource);
  }
}
