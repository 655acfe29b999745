/*
 * Supplies the MyOrderViewModel key string to Dagger through a single factory instance, created
 * lazily in a holder class, and rejects a null result from KeyModule.provide.
 */
package com.telrelia.customer.ui.myorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so no null key reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(MyOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
