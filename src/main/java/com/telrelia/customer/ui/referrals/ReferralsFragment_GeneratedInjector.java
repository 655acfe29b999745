/*
 * Declares the one call through which a ReferralsFragment receives its injected fields.
 */
package com.telrelia.customer.ui.referrals;

public interface ReferralsFragment_GeneratedInjector {
  void injectReferralsFragment(ReferralsFragment referralsFragment);
}
