/*
 * Creates SimilarProductAdapter objects for Dagger from a Context provider. Each get call reads
 * the provider and runs the adapter constructor through newInstance, so a new adapter is returned
 * every time.
 */
package com.telrelia.customer.ui.product_details.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarProductAdapter_Factory implements Factory<SimilarProductAdapter> {
  private final Provider<Context> contextProvider;

  public SimilarProductAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimilarProductAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Entry point used during wiring. It only wraps the given provider.
   */
  public static SimilarProductAdapter_Factory create(Provider<Context> contextProvider) {
    return new SimilarProductAdapter_Factory(contextProvider);
  }

  public static SimilarProductAdapter newInstance(Context context) {
    return new SimilarProductAdapter(context);
  }
}
