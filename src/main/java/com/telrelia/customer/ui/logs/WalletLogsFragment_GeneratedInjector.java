/*
 * Declares the method through which a Dagger component injects a WalletLogsFragment's fields.
 */
package com.telrelia.customer.ui.logs;

public interface WalletLogsFragment_GeneratedInjector {
  void injectWalletLogsFragment(WalletLogsFragment walletLogsFragment);
}
