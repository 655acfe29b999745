/*
 * Supplies CategoryAdapter objects to Dagger, reading a Context from the stored provider whenever
 * one is requested.
 */
package com.telrelia.customer.ui.shop.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryAdapter_Factory implements Factory<CategoryAdapter> {
  private final Provider<Context> contextProvider;

  public CategoryAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the given provider without calling it; the Context is only fetched later, when get runs.
   */
  public static CategoryAdapter_Factory create(Provider<Context> contextProvider) {
    return new CategoryAdapter_Factory(contextProvider);
  }

  public static CategoryAdapter newInstance(Context context) {
    return new CategoryAdapter(context);
  }
}
