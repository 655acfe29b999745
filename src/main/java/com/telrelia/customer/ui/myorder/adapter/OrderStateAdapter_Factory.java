/*
 * Supplies OrderStateAdapter objects to Dagger. get reads a Context from the provider on every
 * call and forwards it to newInstance, so adapters are never shared between calls.
 */
package com.telrelia.customer.ui.myorder.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStateAdapter_Factory implements Factory<OrderStateAdapter> {
  private final Provider<Context> contextProvider;

  public OrderStateAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderStateAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static OrderStateAdapter_Factory create(Provider<Context> contextProvider) {
    return new OrderStateAdapter_Factory(contextProvider);
  }

  /**
   * Static, so code that already holds a Context can build the adapter without going through a
   * provider.
   */
  public static OrderStateAdapter newInstance(Context context) {
    return new OrderStateAdapter(context);
  }
}
