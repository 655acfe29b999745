/*
 * Gives Dagger the String from ShopViewModel_HiltModules.KeyModule.provide(); being stateless, the
 * factory is shared as InstanceHolder.INSTANCE through create(), and get() forwards to provide().
 */
package com.telrelia.customer.ui.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ShopViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
