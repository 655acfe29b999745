/*
 * Builds an InvoiceAdapter from a Context drawn from a provider and returns a new adapter on each
 * get() call.
 */
package com.telrelia.customer.ui.checkout.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceAdapter_Factory implements Factory<InvoiceAdapter> {
  private final Provider<Context> contextProvider;

  public InvoiceAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static InvoiceAdapter_Factory create(Provider<Context> contextProvider) {
    return new InvoiceAdapter_Factory(contextProvider);
  }

  /**
   * Static, so a caller that holds a Context can build the adapter without creating this factory.
   */
  public static InvoiceAdapter newInstance(Context context) {
    return new InvoiceAdapter(context);
  }
}
