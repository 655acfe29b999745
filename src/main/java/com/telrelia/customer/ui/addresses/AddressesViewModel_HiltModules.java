/*
 * Registers AddressesViewModel for Hilt's view-model lookup in two parts. KeyModule adds the
 * class's fully qualified name to a set of strings, and BindsModule maps that same string key to
 * the view model instance. Both strings must match each other and the real class name, or the key
 * set and the map fall out of step.
 */
package com.telrelia.customer.ui.addresses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressesViewModel_HiltModules {
  private AddressesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrelia.customer.ui.addresses.AddressesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrelia.customer.ui.addresses.AddressesViewModel")
    public abstract ViewModel binds(AddressesViewModel vm);
  }
}
