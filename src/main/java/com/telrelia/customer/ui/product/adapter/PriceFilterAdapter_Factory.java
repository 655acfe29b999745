/*
 * Builds PriceFilterAdapter instances for Dagger. get() takes a Context from the stored provider
 * on every call and passes it to newInstance, which calls the constructor directly, and create
 * wraps a provider in a new factory.
 */
package com.telrelia.customer.ui.product.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceFilterAdapter_Factory implements Factory<PriceFilterAdapter> {
  private final Provider<Context> contextProvider;

  public PriceFilterAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PriceFilterAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static PriceFilterAdapter_Factory create(Provider<Context> contextProvider) {
    return new PriceFilterAdapter_Factory(contextProvider);
  }

  public static PriceFilterAdapter newInstance(Context context) {
    return new PriceFilterAdapter(context);
  }
}
