/*
 * Builds NotificationAdapter instances for Dagger: get() pulls a Context from the stored provider
 * on each call and hands it to newInstance, which calls the constructor, and create wraps a
 * provider in a new factory.
 */
package com.telrelia.customer.ui.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationAdapter_Factory implements Factory<NotificationAdapter> {
  private final Provider<Context> contextProvider;

  public NotificationAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationAdapter_Factory create(Provider<Context> contextProvider) {
    return new NotificationAdapter_Factory(contextProvider);
  }

  public static NotificationAdapter newInstance(Context context) {
    return new NotificationAdapter(context);
  }
}
