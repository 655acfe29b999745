/*
 * Hands Dagger the String produced by ProductViewModel_HiltModules.KeyModule.provide(); the
 * factory holds no state, so create() shares one lazily built instance and get() just calls
 * provide().
 */
package com.telrelia.customer.ui.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(ProductViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
