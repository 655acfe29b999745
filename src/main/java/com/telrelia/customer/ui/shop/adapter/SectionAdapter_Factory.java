/*
 * Builds SectionAdapter instances for Dagger: get pulls a Context from the stored provider and
 * hands it to newInstance.
 */
package com.telrelia.customer.ui.shop.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionAdapter_Factory implements Factory<SectionAdapter> {
  private final Provider<Context> contextProvider;

  public SectionAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SectionAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static creator used to wire the factory; it only stores the provider, so no Context is
   * requested yet.
   */
  public static SectionAdapter_Factory create(Provider<Context> contextProvider) {
    return new SectionAdapter_Factory(contextProvider);
  }

  public static SectionAdapter newInstance(Context context) {
    return new SectionAdapter(context);
  }
}
