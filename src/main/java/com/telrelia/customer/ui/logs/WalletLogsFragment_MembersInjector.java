/*
 * Fills the injected fields of a WalletLogsFragment. injectMembers first sets the progress dialog
 * declared on the base fragment, through BaseFragment_MembersInjector, and then sets logsAdapter.
 * Each call asks both providers again, so injecting the same fragment twice overwrites both
 * fields.
 */
package com.telrelia.customer.ui.logs;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletLogsFragment_MembersInjector implements MembersInjector<WalletLogsFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<WalletLogsAdapter> logsAdapterProvider;

  public WalletLogsFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<WalletLogsAdapter> logsAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.logsAdapterProvider = logsAdapterProvider;
  }

  public static MembersInjector<WalletLogsFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<WalletLogsAdapter> logsAdapterProvider) {
    return new WalletLogsFragment_MembersInjector(progressDialogProvider, logsAdapterProvider);
  }

  @Override
  public void injectMembers(WalletLogsFragment instance) {
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectLogsAdapter(instance, logsAdapterProvider.get());
  }

  public static void injectLogsAdapter(WalletLogsFragment instance,
      WalletLogsAdapter logsAdapter) {
    // Assigns the field directly, so logsAdapter must stay reachable from this package and cannot
    // be private.
    instance.logsAdapter = logsAdapter;
  }
}
