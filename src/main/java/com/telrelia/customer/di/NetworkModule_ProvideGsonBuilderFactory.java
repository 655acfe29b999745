/*
 * Dagger factory for the Gson from NetworkModule; it takes no inputs, so create returns one shared
 * factory, while each get asks the module again and rejects a null result.
 */
package com.telrelia.customer.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonBuilderFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGsonBuilder();
  }

  public static NetworkModule_ProvideGsonBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGsonBuilder() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonBuilder());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideGsonBuilderFactory INSTANCE = new NetworkModule_ProvideGsonBuilderFactory();
  }
}
