/*
 * Fills the injected fields of a MyFavouriteFragment in two steps. The progress dialog goes in
 * through the base fragment's injector, then the FavouriteAdapter is written to the fragment's
 * productAdapter field. Each injectMembers call pulls fresh values from both providers.
 */
package com.telrelia.customer.ui.favourite;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFavouriteFragment_MembersInjector implements MembersInjector<MyFavouriteFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<FavouriteAdapter> productAdapterProvider;

  public MyFavouriteFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<FavouriteAdapter> productAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.productAdapterProvider = productAdapterProvider;
  }

  public static MembersInjector<MyFavouriteFragment> create(
      Provider<Dialog> progressDialogProvider, Provider<FavouriteAdapter> productAdapterProvider) {
    return new MyFavouriteFragment_MembersInjector(progressDialogProvider, productAdapterProvider);
  }

  @Override
  public void injectMembers(MyFavouriteFragment instance) {
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectProductAdapter(instance, productAdapterProvider.get());
  }

  /**
   * Static, so the adapter can be assigned without an injector object. The direct field write
   * requires productAdapter to be non-private.
   */
  public static void injectProductAdapter(MyFavouriteFragment instance,
      FavouriteAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }
}
