/*
 * Fills a BaseFragment's progressDialog field. injectMembers fetches a Dialog from the provider
 * and assigns it through the static injectProgressDialog, which subclass injectors such as
 * LoginFragment_MembersInjector also call directly.
 */
package com.telrelia.customer.ui;

import android.app.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Dialog> progressDialogProvider;

  public BaseFragment_MembersInjector(Provider<Dialog> progressDialogProvider) {
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Dialog> progressDialogProvider) {
    return new BaseFragment_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectProgressDialog(BaseFragment instance, Dialog progressDialog) {
    // This is a direct field write, so progressDialog must be visible to this package and cannot
    // be private.
    instance.progressDialog = progressDialog;
  }
}
