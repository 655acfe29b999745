/*
 * Builds ProductAdapter instances for Dagger. get() takes a Context from the stored provider on
 * every call and passes it to newInstance, which calls the constructor directly, and create wraps
 * a provider in a new factory.
 */
package com.telrelia.customer.ui.product.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAdapter_Factory implements Factory<ProductAdapter> {
  private final Provider<Context> contextProvider;

  public ProductAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static ProductAdapter_Factory create(Provider<Context> contextProvider) {
    return new ProductAdapter_Factory(contextProvider);
  }

  public static ProductAdapter newInstance(Context context) {
    return new ProductAdapter(context);
  }
}
