/*
 * Supplies MyOrderAdapter objects to Dagger. Each get call pulls a Context from the stored
 * provider and hands it to newInstance, which always constructs a new adapter.
 */
package com.telrelia.customer.ui.myorder.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderAdapter_Factory implements Factory<MyOrderAdapter> {
  private final Provider<Context> contextProvider;

  public MyOrderAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyOrderAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is requested until get runs.
   */
  public static MyOrderAdapter_Factory create(Provider<Context> contextProvider) {
    return new MyOrderAdapter_Factory(contextProvider);
  }

  public static MyOrderAdapter newInstance(Context context) {
    return new MyOrderAdapter(context);
  }
}
