/*
 * Builds SubCatProductAdapter instances for Dagger. get() takes a Context from the stored provider
 * on every call and passes it to newInstance, which calls the constructor, so each get() returns a
 * new adapter. create wraps a provider in a new factory.
 */
package com.telrelia.customer.ui.product.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCatProductAdapter_Factory implements Factory<SubCatProductAdapter> {
  private final Provider<Context> contextProvider;

  public SubCatProductAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubCatProductAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static SubCatProductAdapter_Factory create(Provider<Context> contextProvider) {
    return new SubCatProductAdapter_Factory(contextProvider);
  }

  public static SubCatProductAdapter newInstance(Context context) {
    return new SubCatProductAdapter(context);
  }
}
