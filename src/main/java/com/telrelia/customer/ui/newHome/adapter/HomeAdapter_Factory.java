/*
 * Supplies HomeAdapter objects to Dagger. Each get call reads a Context from the provider and
 * forwards it to newInstance, which always constructs a new adapter.
 */
package com.telrelia.customer.ui.newHome.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
  private final Provider<Context> contextProvider;

  public HomeAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static HomeAdapter_Factory create(Provider<Context> contextProvider) {
    return new HomeAdapter_Factory(contextProvider);
  }

  /**
   * Static, so a caller holding a Context can skip the provider entirely.
   */
  public static HomeAdapter newInstance(Context context) {
    return new HomeAdapter(context);
  }
}
