/*
 * Registers ShopViewModel with Hilt under its fully qualified class name: BindsModule places the
 * instance in a ViewModel map under that string key, and KeyModule contributes the same string to
 * a set of keys.
 */
package com.telrelia.customer.ui.shop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopViewModel_HiltModules {
  private ShopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrelia.customer.ui.shop.ShopViewModel")
    public abstract ViewModel binds(ShopViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey used on binds, or the key set and the map would refer to
      // different entries.
      return "com.telrelia.customer.ui.shop.ShopViewModel";
    }
  }
}
