/*
 * Supplies a FragmentManager from a Context. get() asks the context provider for a Context on
 * every call and hands it to the static provideFragmentManager, which delegates to
 * ActivityModule.INSTANCE. Nothing here caches the result.
 */
package com.telrelia.customer.di;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideFragmentManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(contextProvider.get());
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideFragmentManagerFactory(contextProvider);
  }

  public static FragmentManager provideFragmentManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null FragmentManager.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideFragmentManager(context));
  }
}
