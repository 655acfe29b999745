/*
 * Declares the single injection entry point that fills a NotificationFragment's members.
 */
package com.telrelia.customer.ui.notification;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
