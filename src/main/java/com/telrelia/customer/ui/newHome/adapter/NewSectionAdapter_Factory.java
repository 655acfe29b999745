/*
 * Supplies NewSectionAdapter objects to Dagger. get reads a Context from the provider on every
 * call and forwards it to newInstance, so each call yields a new adapter.
 */
package com.telrelia.customer.ui.newHome.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSectionAdapter_Factory implements Factory<NewSectionAdapter> {
  private final Provider<Context> contextProvider;

  public NewSectionAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewSectionAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static NewSectionAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewSectionAdapter_Factory(contextProvider);
  }

  /**
   * Static, so code already holding a Context can build the adapter directly.
   */
  public static NewSectionAdapter newInstance(Context context) {
    return new NewSectionAdapter(context);
  }
}
