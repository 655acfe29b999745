/*
 * Creates CartAdapter instances for Dagger from a Context provider. get resolves the Context on
 * every call and hands it to newInstance, which calls the adapter's one-argument constructor.
 * create wraps a provider in a new factory.
 */
package com.telrelia.customer.ui.cart;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAdapter_Factory implements Factory<CartAdapter> {
  private final Provider<Context> contextProvider;

  public CartAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CartAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static CartAdapter_Factory create(Provider<Context> contextProvider) {
    return new CartAdapter_Factory(contextProvider);
  }

  public static CartAdapter newInstance(Context context) {
    return new CartAdapter(context);
  }
}
