/*
 * Assembles the OkHttpClient for the authenticated variant from three parts: a logging
 * interceptor, an authentication interceptor and a token authenticator. Each has its own provider,
 * and get() reads all three before calling NetworkModule.INSTANCE.okHttpClientAuth through the
 * static method. The NoneAuth factory takes only the first two parts, so the token authenticator
 * is the input unique to this variant.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.network.interceptor.AuthenticationInterceptor;
import com.telrelia.customer.network.interceptor.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientAuthFactory implements Factory<OkHttpClient> {
  /**
   * Source of the HttpLoggingInterceptor; it is read once for each client built.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Source of the AuthenticationInterceptor passed on to the module alongside the logger.
   */
  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  /**
   * Source of the TokenAuthenticator, the one dependency that the NoneAuth client factory does not
   * take.
   */
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  public NetworkModule_OkHttpClientAuthFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments from left to right, so the providers are read in the order
    // logging, authentication, token authenticator, and each call builds a new client through the
    // module.
    return okHttpClientAuth(httpLoggingInterceptorProvider.get(), authenticationInterceptorProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static NetworkModule_OkHttpClientAuthFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    // Argument order must match the constructor: logging, authentication interceptor, token
    // authenticator.
    return new NetworkModule_OkHttpClientAuthFactory(httpLoggingInterceptorProvider, authenticationInterceptorProvider, tokenAuthenticatorProvider);
  }

  public static OkHttpClient okHttpClientAuth(HttpLoggingInterceptor httpLoggingInterceptor,
      AuthenticationInterceptor authenticationInterceptor,
      TokenAuthenticator tokenAuthenticator) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.okHttpClientAuth(httpLoggingInterceptor, authenticationInterceptor, tokenAuthenticator));
  }
}
