/*
 * Registers ProductDetailViewModel with Hilt's view model lookup in two halves. BindsModule puts
 * the instance into a map of ViewModel keyed by its class name, and KeyModule adds the same name
 * to a set of keys.
 */
package com.telrelia.customer.ui.product_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailViewModel_HiltModules {
  private ProductDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrelia.customer.ui.product_details.ProductDetailViewModel")
    public abstract ViewModel binds(ProductDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey above exactly, so that the key set and the map name
      // the same view model.
      return "com.telrelia.customer.ui.product_details.ProductDetailViewModel";
    }
  }
}
