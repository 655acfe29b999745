/*
 * Produces a Retrofit.Builder for the authenticated variant from an OkHttpClient, a Gson and a
 * Moshi instance. get() reads the three providers and forwards the values through the static
 * provideRetrofitAuth to NetworkModule.INSTANCE. The result is a builder rather than a Retrofit,
 * which the ApiModule factories turn into a WebService.
 */
package com.telrelia.customer.di;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitAuthFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRetrofitAuthFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The providers are read in the order client, Gson, Moshi, and every call goes through the
    // module again.
    return provideRetrofitAuth(okHttpClientProvider.get(), gsonProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideRetrofitAuthFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Moshi> moshiProvider) {
    // The parameter order here is client, Gson, Moshi; the NoneAuth factory takes Moshi before
    // Gson, but the types differ, so a mix-up fails to compile.
    return new NetworkModule_ProvideRetrofitAuthFactory(okHttpClientProvider, gsonProvider, moshiProvider);
  }

  public static Retrofit.Builder provideRetrofitAuth(OkHttpClient okHttpClient, Gson gson,
      Moshi moshi) {
    // A null builder from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitAuth(okHttpClient, gson, moshi));
  }
}
