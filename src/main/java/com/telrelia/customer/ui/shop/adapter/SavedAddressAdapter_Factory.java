/*
 * Gives Dagger a way to build SavedAddressAdapter objects from a Context provider held in a final
 * field.
 */
package com.telrelia.customer.ui.shop.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedAddressAdapter_Factory implements Factory<SavedAddressAdapter> {
  private final Provider<Context> contextProvider;

  public SavedAddressAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedAddressAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static SavedAddressAdapter_Factory create(Provider<Context> contextProvider) {
    return new SavedAddressAdapter_Factory(contextProvider);
  }

  /**
   * Static entry that skips the provider, so callers that already hold a Context can build the
   * adapter directly; get delegates here.
   */
  public static SavedAddressAdapter newInstance(Context context) {
    return new SavedAddressAdapter(context);
  }
}
