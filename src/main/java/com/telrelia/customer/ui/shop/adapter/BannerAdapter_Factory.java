/*
 * Supplies BannerAdapter objects to Dagger by pairing a stored Context provider with a constructor
 * call.
 */
package com.telrelia.customer.ui.shop.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerAdapter_Factory implements Factory<BannerAdapter> {
  private final Provider<Context> contextProvider;

  public BannerAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerAdapter get() {
    // Each call asks the provider for a Context and builds a new adapter, so no adapter is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static BannerAdapter_Factory create(Provider<Context> contextProvider) {
    return new BannerAdapter_Factory(contextProvider);
  }

  public static BannerAdapter newInstance(Context context) {
    return new BannerAdapter(context);
  }
}
