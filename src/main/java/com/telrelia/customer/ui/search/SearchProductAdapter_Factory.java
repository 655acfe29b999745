/*
 * Builds a SearchProductAdapter from a Context: get() fetches a Context from the held provider and
 * passes it to newInstance, which invokes the constructor.
 */
package com.telrelia.customer.ui.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductAdapter_Factory implements Factory<SearchProductAdapter> {
  private final Provider<Context> contextProvider;

  public SearchProductAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchProductAdapter get() {
    // No caching: two get() calls produce two distinct adapters.
    return newInstance(contextProvider.get());
  }

  public static SearchProductAdapter_Factory create(Provider<Context> contextProvider) {
    return new SearchProductAdapter_Factory(contextProvider);
  }

  public static SearchProductAdapter newInstance(Context context) {
    return new SearchProductAdapter(context);
  }
}
