/*
 * Fills the progressDialog field of a ValidateLocationActivity from a Dialog provider.
 * injectMembers resolves the provider each time it runs. It then delegates the write to
 * injectProgressDialog, which can also be given an existing dialog directly.
 */
package com.telrelia.customer.ui.validate_location;

import android.app.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidateLocationActivity_MembersInjector implements MembersInjector<ValidateLocationActivity> {
  private final Provider<Dialog> progressDialogProvider;

  public ValidateLocationActivity_MembersInjector(Provider<Dialog> progressDialogProvider) {
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<ValidateLocationActivity> create(
      Provider<Dialog> progressDialogProvider) {
    return new ValidateLocationActivity_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(ValidateLocationActivity instance) {
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectProgressDialog(ValidateLocationActivity instance,
      Dialog progressDialog) {
    // There is no null check, so a null dialog is stored unchanged.
    instance.progressDialog = progressDialog;
  }
}
