/*
 * Supplies a progress Dialog built from a Context. Each get() pulls a Context from the provider
 * and passes it to ActivityModule.INSTANCE.provideProgressBar through the static method.
 */
package com.telrelia.customer.di;

import android.app.Dialog;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProgressBarFactory implements Factory<Dialog> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideProgressBarFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Dialog get() {
    // Nothing here caches the Dialog, so each get() call runs the module method again.
    return provideProgressBar(contextProvider.get());
  }

  public static ActivityModule_ProvideProgressBarFactory create(
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideProgressBarFactory(contextProvider);
  }

  public static Dialog provideProgressBar(Context context) {
    // A null Dialog from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideProgressBar(context));
  }
}
