/*
 * Supplies NewCategoryAdapter objects to Dagger. get requests a Context from the provider every
 * time and hands it to newInstance, so adapters are never shared between calls.
 */
package com.telrelia.customer.ui.newHome.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCategoryAdapter_Factory implements Factory<NewCategoryAdapter> {
  private final Provider<Context> contextProvider;

  public NewCategoryAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewCategoryAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is requested until get runs.
   */
  public static NewCategoryAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewCategoryAdapter_Factory(contextProvider);
  }

  public static NewCategoryAdapter newInstance(Context context) {
    return new NewCategoryAdapter(context);
  }
}
