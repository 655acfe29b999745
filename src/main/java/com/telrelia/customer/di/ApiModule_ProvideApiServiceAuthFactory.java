/*
 * Turns a Retrofit.Builder into a WebService for the authenticated variant. get() pulls a builder
 * from the provider given to create and passes it to ApiModule.INSTANCE.provideApiServiceAuth.
 * Which builder arrives depends on the provider wiring.
 */
package com.telrelia.customer.di;

import com.telrelia.customer.network.webService.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceAuthFactory implements Factory<WebService> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideApiServiceAuthFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    // The provider is read on every call, so a new builder lookup happens each time a WebService
    // is requested.
    return provideApiServiceAuth(retrofitProvider.get());
  }

  public static ApiModule_ProvideApiServiceAuthFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideApiServiceAuthFactory(retrofitProvider);
  }

  public static WebService provideApiServiceAuth(Retrofit.Builder retrofit) {
    // checkNotNullFromProvides rejects a null WebService with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiServiceAuth(retrofit));
  }
}
