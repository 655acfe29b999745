/*
 * Produces a Retrofit.Builder for the variant without authentication from an OkHttpClient, a Moshi
 * and a Gson instance. get() pulls all three from their providers and passes them through the
 * static provideRetrofitNoneAuth to NetworkModule.INSTANCE. It follows the Auth factory, but its
 * parameters put Moshi ahead of Gson.
 */
package com.telrelia.customer.di;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitNoneAuthFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Declared before gsonProvider, which matches this class's constructor and module order of
   * client, Moshi, Gson.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitNoneAuthFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The providers are read in the order client, Moshi, Gson; there is no caching, so each call
    // yields a builder from a fresh module call.
    return provideRetrofitNoneAuth(okHttpClientProvider.get(), moshiProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitNoneAuthFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitNoneAuthFactory(okHttpClientProvider, moshiProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitNoneAuth(OkHttpClient okHttpClient, Moshi moshi,
      Gson gson) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a
    // non-null builder always reaches the injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitNoneAuth(okHttpClient, moshi, gson));
  }
}
