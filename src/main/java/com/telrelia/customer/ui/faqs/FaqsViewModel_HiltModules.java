/*
 * Contributes FaqsViewModel to Dagger multibindings under its fully qualified class name.
 * BindsModule puts the instance into a ViewModel map keyed by that string, and KeyModule adds the
 * same string to a set. Private constructors stop the outer class and both modules from being
 * instantiated.
 */
package com.telrelia.customer.ui.faqs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaqsViewModel_HiltModules {
  private FaqsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrelia.customer.ui.faqs.FaqsViewModel")
    public abstract ViewModel binds(FaqsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrelia.customer.ui.faqs.FaqsViewModel";
    }
  }
}
