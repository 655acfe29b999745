/*
 * Creates a TokenAuthenticator for Dagger from a WebService and a UserLocalDataSource. get()
 * fetches both from their providers, the web service first. It then passes them to the constructor
 * through newInstance.
 */
package com.telrelia.customer.network.interceptor;

import com.telrelia.customer.data.source.user.local.UserLocalDataSource;
import com.telrelia.customer.network.webService.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<WebService> webServiceProvider;

  /**
   * Supplies the UserLocalDataSource that becomes the authenticator's second constructor argument.
   */
  private final Provider<UserLocalDataSource> authLocalDataSourceProvider;

  public TokenAuthenticator_Factory(Provider<WebService> webServiceProvider,
      Provider<UserLocalDataSource> authLocalDataSourceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.authLocalDataSourceProvider = authLocalDataSourceProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Both providers are queried on every call, so each TokenAuthenticator receives whatever
    // instances they return at that moment.
    return newInstance(webServiceProvider.get(), authLocalDataSourceProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<WebService> webServiceProvider,
      Provider<UserLocalDataSource> authLocalDataSourceProvider) {
    return new TokenAuthenticator_Factory(webServiceProvider, authLocalDataSourceProvider);
  }

  public static TokenAuthenticator newInstance(WebService webService,
      UserLocalDataSource authLocalDataSource) {
    return new TokenAuthenticator(webService, authLocalDataSource);
  }
}
