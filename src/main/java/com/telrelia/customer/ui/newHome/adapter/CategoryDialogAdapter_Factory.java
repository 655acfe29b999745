/*
 * Supplies CategoryDialogAdapter objects to Dagger. get obtains a Context from the stored provider
 * on each call and passes it to newInstance, so every call yields a separate adapter.
 */
package com.telrelia.customer.ui.newHome.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryDialogAdapter_Factory implements Factory<CategoryDialogAdapter> {
  private final Provider<Context> contextProvider;

  public CategoryDialogAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryDialogAdapter get() {
    // Fetching the Context here defers the provider lookup until an adapter is actually requested.
    return newInstance(contextProvider.get());
  }

  public static CategoryDialogAdapter_Factory create(Provider<Context> contextProvider) {
    return new CategoryDialogAdapter_Factory(contextProvider);
  }

  public static CategoryDialogAdapter newInstance(Context context) {
    return new CategoryDialogAdapter(context);
  }
}
