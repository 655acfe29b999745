/*
 * Creates TutorialAdapter instances for Dagger from a Context provider. create only stores the
 * provider. Each get call resolves the context again and passes it to the adapter constructor
 * through newInstance.
 */
package com.telrelia.customer.ui.tutorials;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialAdapter_Factory implements Factory<TutorialAdapter> {
  private final Provider<Context> contextProvider;

  public TutorialAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static TutorialAdapter_Factory create(Provider<Context> contextProvider) {
    return new TutorialAdapter_Factory(contextProvider);
  }

  public static TutorialAdapter newInstance(Context context) {
    return new TutorialAdapter(context);
  }
}
