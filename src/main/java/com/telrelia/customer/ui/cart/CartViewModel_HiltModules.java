/*
 * Registers CartViewModel for Hilt's view-model lookup. KeyModule adds the class's fully qualified
 * name to a set of strings, and BindsModule maps the same string key to the view model. The two
 * strings must remain identical and equal to the real class name for the key set and the map to
 * agree.
 */
package com.telrelia.customer.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrelia.customer.ui.cart.CartViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrelia.customer.ui.cart.CartViewModel")
    public abstract ViewModel binds(CartViewModel vm);
  }
}
