/*
 * Declares the single injection entry point that fills a NotificationSettingFragment's members.
 */
package com.telrelia.customer.ui.notification;

public interface NotificationSettingFragment_GeneratedInjector {
  void injectNotificationSettingFragment(NotificationSettingFragment notificationSettingFragment);
}
