/*
 * Builds BrandFilterAdapter instances for Dagger. get() takes a Context from the stored provider
 * on every call and passes it to newInstance, which calls the constructor directly, and create
 * wraps a provider in a new factory.
 */
package com.telrelia.customer.ui.product.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandFilterAdapter_Factory implements Factory<BrandFilterAdapter> {
  private final Provider<Context> contextProvider;

  public BrandFilterAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandFilterAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static BrandFilterAdapter_Factory create(Provider<Context> contextProvider) {
    return new BrandFilterAdapter_Factory(contextProvider);
  }

  public static BrandFilterAdapter newInstance(Context context) {
    return new BrandFilterAdapter(context);
  }
}
