/*
 * Builds SortFilterAdapter instances for Dagger. get() takes a Context from the stored provider on
 * every call and passes it to newInstance, which calls the constructor directly, and create wraps
 * a provider in a new factory.
 */
package com.telrelia.customer.ui.product.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortFilterAdapter_Factory implements Factory<SortFilterAdapter> {
  private final Provider<Context> contextProvider;

  public SortFilterAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SortFilterAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static SortFilterAdapter_Factory create(Provider<Context> contextProvider) {
    return new SortFilterAdapter_Factory(contextProvider);
  }

  public static SortFilterAdapter newInstance(Context context) {
    return new SortFilterAdapter(context);
  }
}
