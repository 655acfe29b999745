/*
 * Builds a RecentSearchAdapter from a Context: get() pulls a Context from the stored provider on
 * each call and passes it to newInstance, which runs the constructor.
 */
package com.telrelia.customer.ui.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchAdapter_Factory implements Factory<RecentSearchAdapter> {
  private final Provider<Context> contextProvider;

  public RecentSearchAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentSearchAdapter get() {
    // Nothing is cached between calls, so every get() call returns a newly built adapter.
    return newInstance(contextProvider.get());
  }

  public static RecentSearchAdapter_Factory create(Provider<Context> contextProvider) {
    return new RecentSearchAdapter_Factory(contextProvider);
  }

  public static RecentSearchAdapter newInstance(Context context) {
    return new RecentSearchAdapter(context);
  }
}
