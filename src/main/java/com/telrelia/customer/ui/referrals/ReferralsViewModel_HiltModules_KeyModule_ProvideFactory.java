/*
 * Supplies the ReferralsViewModel key string as a Dagger Factory. A single instance, created
 * lazily in a holder class, is returned from every create call.
 */
package com.telrelia.customer.ui.referrals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferralsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReferralsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null. Here that method returns
    // a constant.
    return Preconditions.checkNotNullFromProvides(ReferralsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReferralsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
