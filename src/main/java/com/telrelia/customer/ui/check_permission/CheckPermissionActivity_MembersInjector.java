/*
 * Fills the progressDialog field of a CheckPermissionActivity with a Dialog taken from a provider
 * when Dagger calls injectMembers.
 */
package com.telrelia.customer.ui.check_permission;

import android.app.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPermissionActivity_MembersInjector implements MembersInjector<CheckPermissionActivity> {
  private final Provider<Dialog> progressDialogProvider;

  public CheckPermissionActivity_MembersInjector(Provider<Dialog> progressDialogProvider) {
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<CheckPermissionActivity> create(
      Provider<Dialog> progressDialogProvider) {
    return new CheckPermissionActivity_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(CheckPermissionActivity instance) {
    // Calls get() on every injection, so whether each activity receives its own Dialog or a shared
    // one depends on how the provider is scoped.
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a Dialog can set the field without a
   * provider; it overwrites any earlier value and does not check for null.
   */
  public static void injectProgressDialog(CheckPermissionActivity instance, Dialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
