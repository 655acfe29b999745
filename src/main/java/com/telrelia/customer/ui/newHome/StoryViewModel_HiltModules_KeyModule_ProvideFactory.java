/*
 * Supplies Dagger with the String from StoryViewModel_HiltModules.KeyModule.provide(); get()
 * delegates to the static provide(), and create() returns the single InstanceHolder instance.
 */
package com.telrelia.customer.ui.newHome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module throws NullPointerException here rather than being passed on.
    return Preconditions.checkNotNullFromProvides(StoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
