/*
 * Supplies NewHomeBannerAdapter objects to Dagger. Each call to get pulls a Context from the
 * stored provider and passes it to newInstance, which builds a fresh adapter.
 */
package com.telrelia.customer.ui.newHome.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewHomeBannerAdapter_Factory implements Factory<NewHomeBannerAdapter> {
  private final Provider<Context> contextProvider;

  public NewHomeBannerAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewHomeBannerAdapter get() {
    // The provider decides which Context is returned; this factory keeps no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static NewHomeBannerAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewHomeBannerAdapter_Factory(contextProvider);
  }

  public static NewHomeBannerAdapter newInstance(Context context) {
    return new NewHomeBannerAdapter(context);
  }
}
