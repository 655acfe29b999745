/*
 * Builds a SearchCategoryAdapter from a Context: get() asks the stored provider for a Context each
 * time and hands it to newInstance, which calls the constructor.
 */
package com.telrelia.customer.ui.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCategoryAdapter_Factory implements Factory<SearchCategoryAdapter> {
  private final Provider<Context> contextProvider;

  public SearchCategoryAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchCategoryAdapter get() {
    // No instance is kept here, so each get() call yields a separate adapter object.
    return newInstance(contextProvider.get());
  }

  public static SearchCategoryAdapter_Factory create(Provider<Context> contextProvider) {
    return new SearchCategoryAdapter_Factory(contextProvider);
  }

  public static SearchCategoryAdapter newInstance(Context context) {
    return new SearchCategoryAdapter(context);
  }
}
