/*
 * Fills a NotificationFragment's injected fields from two providers. injectMembers first sets the
 * progress dialog through the shared BaseFragment injector, then assigns the notification adapter.
 * The static injectNotificationAdapter writes the field directly, so it can also be called on its
 * own.
 */
package com.telrelia.customer.ui.notification;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<NotificationAdapter> notificationAdapterProvider;

  public NotificationFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<NotificationAdapter> notificationAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.notificationAdapterProvider = notificationAdapterProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<Dialog> progressDialogProvider,
      Provider<NotificationAdapter> notificationAdapterProvider) {
    return new NotificationFragment_MembersInjector(progressDialogProvider, notificationAdapterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // get() is called on both providers on every injectMembers call, so whether the fragment
    // receives a fresh object depends on each provider's binding; the base-class dialog is set
    // before the subclass field.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectNotificationAdapter(instance, notificationAdapterProvider.get());
  }

  public static void injectNotificationAdapter(NotificationFragment instance,
      NotificationAdapter notificationAdapter) {
    instance.notificationAdapter = notificationAdapter;
  }
}
