/*
 * Builds FavouriteAdapter instances for Dagger. get() asks the stored provider for a Context each
 * time and hands it to newInstance, so repeated calls return separate adapters. create() only
 * stores the provider and resolves nothing.
 */
package com.telrelia.customer.ui.favourite;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteAdapter_Factory implements Factory<FavouriteAdapter> {
  private final Provider<Context> contextProvider;

  public FavouriteAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavouriteAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static FavouriteAdapter_Factory create(Provider<Context> contextProvider) {
    return new FavouriteAdapter_Factory(contextProvider);
  }

  public static FavouriteAdapter newInstance(Context context) {
    return new FavouriteAdapter(context);
  }
}
