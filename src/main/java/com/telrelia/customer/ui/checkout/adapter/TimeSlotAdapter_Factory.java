/*
 * Builds a TimeSlotAdapter from a Context drawn from a provider and returns a new adapter on each
 * get() call.
 */
package com.telrelia.customer.ui.checkout.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotAdapter_Factory implements Factory<TimeSlotAdapter> {
  private final Provider<Context> contextProvider;

  public TimeSlotAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeSlotAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static TimeSlotAdapter_Factory create(Provider<Context> contextProvider) {
    return new TimeSlotAdapter_Factory(contextProvider);
  }

  /**
   * Static, so a caller that holds a Context can build the adapter without creating this factory.
   */
  public static TimeSlotAdapter newInstance(Context context) {
    return new TimeSlotAdapter(context);
  }
}
