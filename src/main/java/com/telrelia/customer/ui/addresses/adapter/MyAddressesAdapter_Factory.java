/*
 * Creates MyAddressesAdapter instances for Dagger from a Context provider. get resolves the
 * Context on each call and passes it to newInstance, which calls the adapter's one-argument
 * constructor. create wraps a given provider in a new factory.
 */
package com.telrelia.customer.ui.addresses.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAddressesAdapter_Factory implements Factory<MyAddressesAdapter> {
  private final Provider<Context> contextProvider;

  public MyAddressesAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAddressesAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static MyAddressesAdapter_Factory create(Provider<Context> contextProvider) {
    return new MyAddressesAdapter_Factory(contextProvider);
  }

  public static MyAddressesAdapter newInstance(Context context) {
    return new MyAddressesAdapter(context);
  }
}
