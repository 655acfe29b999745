/*
 * Supplies InvoiceOrderAdapter objects to Dagger. get asks the stored Context provider for a value
 * on each call and passes it to newInstance, so every call builds a separate adapter.
 */
package com.telrelia.customer.ui.myorder.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceOrderAdapter_Factory implements Factory<InvoiceOrderAdapter> {
  private final Provider<Context> contextProvider;

  public InvoiceOrderAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceOrderAdapter get() {
    // The Context is fetched here rather than in the constructor, so the provider is consulted
    // only when an adapter is needed.
    return newInstance(contextProvider.get());
  }

  public static InvoiceOrderAdapter_Factory create(Provider<Context> contextProvider) {
    return new InvoiceOrderAdapter_Factory(contextProvider);
  }

  public static InvoiceOrderAdapter newInstance(Context context) {
    return new InvoiceOrderAdapter(context);
  }
}
