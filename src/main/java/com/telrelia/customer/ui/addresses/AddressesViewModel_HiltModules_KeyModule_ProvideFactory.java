/*
 * Supplies the AddressesViewModel key string to Dagger as a Factory of String. Both get and the
 * static provide delegate to KeyModule.provide, and checkNotNullFromProvides rejects a null
 * result. create returns one shared instance, built lazily inside InstanceHolder.
 */
package com.telrelia.customer.ui.addresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddressesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
