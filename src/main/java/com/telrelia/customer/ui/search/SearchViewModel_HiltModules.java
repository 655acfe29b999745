/*
 * Registers SearchViewModel with Hilt under its fully qualified class name: BindsModule puts the
 * instance into a ViewModel map keyed by that string, and KeyModule adds the same string to a set
 * of keys.
 */
package com.telrelia.customer.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrelia.customer.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds exactly, or the key set and the map would
      // name different entries.
      return "com.telrelia.customer.ui.search.SearchViewModel";
    }
  }
}
