/*
 * Builds FaqAdapter instances for Dagger. get() asks the stored provider for a Context on every
 * call and passes it to newInstance, so each call returns a separate adapter. create() only stores
 * the provider.
 */
package com.telrelia.customer.ui.faqs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqAdapter_Factory implements Factory<FaqAdapter> {
  private final Provider<Context> contextProvider;

  public FaqAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static FaqAdapter_Factory create(Provider<Context> contextProvider) {
    return new FaqAdapter_Factory(contextProvider);
  }

  public static FaqAdapter newInstance(Context context) {
    return new FaqAdapter(context);
  }
}
