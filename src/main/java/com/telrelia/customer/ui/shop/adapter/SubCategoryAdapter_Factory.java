/*
 * Supplies SubCategoryAdapter objects to Dagger by calling the adapter constructor with a Context
 * drawn from the stored provider.
 */
package com.telrelia.customer.ui.shop.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryAdapter_Factory implements Factory<SubCategoryAdapter> {
  private final Provider<Context> contextProvider;

  public SubCategoryAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubCategoryAdapter get() {
    // The provider is queried once per call, then newInstance builds a new adapter; nothing is
    // kept between calls.
    return newInstance(contextProvider.get());
  }

  public static SubCategoryAdapter_Factory create(Provider<Context> contextProvider) {
    return new SubCategoryAdapter_Factory(contextProvider);
  }

  public static SubCategoryAdapter newInstance(Context context) {
    return new SubCategoryAdapter(context);
  }
}
