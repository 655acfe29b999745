/*
 * Fills CartFragment's injected fields with a progress Dialog and a CartAdapter, both taken from
 * providers stored at construction. The dialog is set first through the base fragment's injector.
 * injectCartAdapter then writes the adapter straight into the fragment's cartAdapter field, so
 * that field must stay accessible from this package.
 */
package com.telrelia.customer.ui.cart;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<CartAdapter> cartAdapterProvider;

  public CartFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<CartAdapter> cartAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.cartAdapterProvider = cartAdapterProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<CartAdapter> cartAdapterProvider) {
    return new CartFragment_MembersInjector(progressDialogProvider, cartAdapterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectCartAdapter(instance, cartAdapterProvider.get());
  }

  /**
   * This method is static, so the adapter can be set on its own without an injector instance.
   */
  public static void injectCartAdapter(CartFragment instance, CartAdapter cartAdapter) {
    instance.cartAdapter = cartAdapter;
  }
}
