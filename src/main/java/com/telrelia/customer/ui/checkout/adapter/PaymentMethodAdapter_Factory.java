/*
 * Builds a PaymentMethodAdapter from a Context drawn from a provider and returns a new adapter on
 * each get() call.
 */
package com.telrelia.customer.ui.checkout.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodAdapter_Factory implements Factory<PaymentMethodAdapter> {
  private final Provider<Context> contextProvider;

  public PaymentMethodAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethodAdapter get() {
    // Asks the provider for the Context at call time rather than at construction, so each adapter
    // gets whatever the provider currently supplies.
    return newInstance(contextProvider.get());
  }

  public static PaymentMethodAdapter_Factory create(Provider<Context> contextProvider) {
    return new PaymentMethodAdapter_Factory(contextProvider);
  }

  public static PaymentMethodAdapter newInstance(Context context) {
    return new PaymentMethodAdapter(context);
  }
}
