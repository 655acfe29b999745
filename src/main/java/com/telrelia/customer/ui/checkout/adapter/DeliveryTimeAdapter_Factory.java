/*
 * Builds a DeliveryTimeAdapter from a Context drawn from a provider and returns a new adapter on
 * each get() call.
 */
package com.telrelia.customer.ui.checkout.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryTimeAdapter_Factory implements Factory<DeliveryTimeAdapter> {
  private final Provider<Context> contextProvider;

  public DeliveryTimeAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryTimeAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static DeliveryTimeAdapter_Factory create(Provider<Context> contextProvider) {
    return new DeliveryTimeAdapter_Factory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can build the adapter without creating this
   * factory.
   */
  public static DeliveryTimeAdapter newInstance(Context context) {
    return new DeliveryTimeAdapter(context);
  }
}
