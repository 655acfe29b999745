/*
 * Creates DetailsBannerAdapter objects for Dagger from a Context provider. Each get call reads the
 * provider and runs the adapter constructor through newInstance, so a new adapter is returned
 * every time.
 */
package com.telrelia.customer.ui.product_details.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsBannerAdapter_Factory implements Factory<DetailsBannerAdapter> {
  private final Provider<Context> contextProvider;

  public DetailsBannerAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DetailsBannerAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Entry point used during wiring. It only wraps the given provider.
   */
  public static DetailsBannerAdapter_Factory create(Provider<Context> contextProvider) {
    return new DetailsBannerAdapter_Factory(contextProvider);
  }

  public static DetailsBannerAdapter newInstance(Context context) {
    return new DetailsBannerAdapter(context);
  }
}
