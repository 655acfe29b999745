/*
 * Produces SectionProductAdapter objects for Dagger, with get fetching a Context from the held
 * provider and passing it through newInstance to the constructor.
 */
package com.telrelia.customer.ui.shop.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionProductAdapter_Factory implements Factory<SectionProductAdapter> {
  private final Provider<Context> contextProvider;

  public SectionProductAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SectionProductAdapter get() {
    // A new adapter comes back on every call; whether the Context is shared between adapters
    // depends on the provider.
    return newInstance(contextProvider.get());
  }

  public static SectionProductAdapter_Factory create(Provider<Context> contextProvider) {
    return new SectionProductAdapter_Factory(contextProvider);
  }

  public static SectionProductAdapter newInstance(Context context) {
    return new SectionProductAdapter(context);
  }
}
