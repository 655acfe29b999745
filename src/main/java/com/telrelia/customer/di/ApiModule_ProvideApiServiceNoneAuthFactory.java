/*
 * Turns a Retrofit.Builder into a WebService for the variant without authentication. get() takes a
 * builder from the provider passed to create and forwards it to
 * ApiModule.INSTANCE.provideApiServiceNoneAuth. The builder it receives is whatever that provider
 * yields.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.network.webService.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceNoneAuthFactory implements Factory<WebService> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideApiServiceNoneAuthFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    // No caching takes place: each call asks the provider again and rebuilds the service through
    // the module.
    return provideApiServiceNoneAuth(retrofitProvider.get());
  }

  public static ApiModule_ProvideApiServiceNoneAuthFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideApiServiceNoneAuthFactory(retrofitProvider);
  }

  public static WebService provideApiServiceNoneAuth(Retrofit.Builder retrofit) {
    // A null result from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiServiceNoneAuth(retrofit));
  }
}
