/*
 * Builds a CartItemAdapter from a Context drawn from a provider and returns a new adapter on each
 * get() call.
 */
package com.telrelia.customer.ui.checkout.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemAdapter_Factory implements Factory<CartItemAdapter> {
  private final Provider<Context> contextProvider;

  public CartItemAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CartItemAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static CartItemAdapter_Factory create(Provider<Context> contextProvider) {
    return new CartItemAdapter_Factory(contextProvider);
  }

  /**
   * Static, so a caller that holds a Context can build the adapter without creating this factory.
   */
  public static CartItemAdapter newInstance(Context context) {
    return new CartItemAdapter(context);
  }
}
