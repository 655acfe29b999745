/*
 * Assembles the OkHttpClient for the variant without authentication from a logging interceptor and
 * an authentication interceptor. get() reads both providers and passes the values to
 * NetworkModule.INSTANCE.okHttpClientNoneAuth through the static method. Unlike the Auth factory
 * it takes no TokenAuthenticator.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.network.interceptor.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientNoneAuthFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * An AuthenticationInterceptor is still required here, even though the variant takes no
   * TokenAuthenticator.
   */
  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public NetworkModule_OkHttpClientNoneAuthFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging provider is read first, then the authentication provider; nothing is cached, so
    // every call builds a new client through the module.
    return okHttpClientNoneAuth(httpLoggingInterceptorProvider.get(), authenticationInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpClientNoneAuthFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    return new NetworkModule_OkHttpClientNoneAuthFactory(httpLoggingInterceptorProvider, authenticationInterceptorProvider);
  }

  public static OkHttpClient okHttpClientNoneAuth(HttpLoggingInterceptor httpLoggingInterceptor,
      AuthenticationInterceptor authenticationInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so injection
    // never sees a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.okHttpClientNoneAuth(httpLoggingInterceptor, authenticationInterceptor));
  }
}
