/*
 * Builds a WalletLogsAdapter on each get() from the Context the held provider returns. newInstance
 * is the bare constructor call, and create() wraps a provider in a factory.
 */
package com.telrelia.customer.ui.logs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletLogsAdapter_Factory implements Factory<WalletLogsAdapter> {
  private final Provider<Context> contextProvider;

  public WalletLogsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletLogsAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static WalletLogsAdapter_Factory create(Provider<Context> contextProvider) {
    return new WalletLogsAdapter_Factory(contextProvider);
  }

  public static WalletLogsAdapter newInstance(Context context) {
    return new WalletLogsAdapter(context);
  }
}
