/*
 * Builds a UserPromoAdapter from a Context drawn from a provider and returns a new adapter on each
 * get() call.
 */
package com.telrelia.customer.ui.checkout.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPromoAdapter_Factory implements Factory<UserPromoAdapter> {
  private final Provider<Context> contextProvider;

  public UserPromoAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPromoAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static UserPromoAdapter_Factory create(Provider<Context> contextProvider) {
    return new UserPromoAdapter_Factory(contextProvider);
  }

  /**
   * Static, so a caller that holds a Context can build the adapter without creating this factory.
   */
  public static UserPromoAdapter newInstance(Context context) {
    return new UserPromoAdapter(context);
  }
}
