/*
 * Supplies OrderStepsAdapter objects to Dagger. Each call to get obtains a Context from the stored
 * provider and passes it to newInstance, which constructs a fresh adapter every time.
 */
package com.telrelia.customer.ui.myorder.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStepsAdapter_Factory implements Factory<OrderStepsAdapter> {
  private final Provider<Context> contextProvider;

  public OrderStepsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderStepsAdapter get() {
    // The provider decides which Context is returned; this factory adds no caching of its own.
    return newInstance(contextProvider.get());
  }

  public static OrderStepsAdapter_Factory create(Provider<Context> contextProvider) {
    return new OrderStepsAdapter_Factory(contextProvider);
  }

  public static OrderStepsAdapter newInstance(Context context) {
    return new OrderStepsAdapter(context);
  }
}
