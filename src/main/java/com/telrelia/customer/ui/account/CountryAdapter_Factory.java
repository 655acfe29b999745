/*
 * Creates a CountryAdapter for Dagger by taking a Context from the provider on each get() and
 * passing it to the adapter's constructor.
 */
package com.telrelia.customer.ui.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryAdapter_Factory implements Factory<CountryAdapter> {
  private final Provider<Context> contextProvider;

  public CountryAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static CountryAdapter_Factory create(Provider<Context> contextProvider) {
    return new CountryAdapter_Factory(contextProvider);
  }

  /**
   * Static path for callers that already have a Context at hand and need no factory.
   */
  public static CountryAdapter newInstance(Context context) {
    return new CountryAdapter(context);
  }
}
