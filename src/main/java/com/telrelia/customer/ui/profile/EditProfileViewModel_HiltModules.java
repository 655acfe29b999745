/*
 * Registers EditProfileViewModel with Hilt's view model lookup. BindsModule maps its class name to
 * the instance as a ViewModel, and KeyModule adds that same name to a set of keys.
 */
package com.telrelia.customer.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrelia.customer.ui.profile.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel vm);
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
      return "com.telrelia.customer.ui.profile.EditProfileViewModel";
    }
  }
}
