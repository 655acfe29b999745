/*
 * Supplies NewStoryAdapter objects to Dagger. Each get call obtains a Context from the provider
 * and hands it to newInstance, which always constructs a separate adapter.
 */
package com.telrelia.customer.ui.newHome.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewStoryAdapter_Factory implements Factory<NewStoryAdapter> {
  private final Provider<Context> contextProvider;

  public NewStoryAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewStoryAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider without calling it; a Context is first requested in get.
   */
  public static NewStoryAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewStoryAdapter_Factory(contextProvider);
  }

  public static NewStoryAdapter newInstance(Context context) {
    return new NewStoryAdapter(context);
  }
}
