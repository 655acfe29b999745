/*
 * Declares the one method a Dagger component implements to inject a CheckPermissionActivity.
 */
package com.telrelia.customer.ui.check_permission;

public interface CheckPermissionActivity_GeneratedInjector {
  void injectCheckPermissionActivity(CheckPermissionActivity checkPermissionActivity);
}
