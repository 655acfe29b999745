/*
 * Fills the injected fields of a MyOrderFragment. injectMembers sets the base fragment's progress
 * dialog through BaseFragment_MembersInjector, then sets myOrderAdapter from its own provider.
 * Both providers are queried on each call, and repeating the injection overwrites both fields with
 * whatever the providers return then.
 */
package com.telrelia.customer.ui.myorder;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.myorder.adapter.MyOrderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector implements MembersInjector<MyOrderFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<MyOrderAdapter> myOrderAdapterProvider;

  public MyOrderFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<MyOrderAdapter> myOrderAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.myOrderAdapterProvider = myOrderAdapterProvider;
  }

  public static MembersInjector<MyOrderFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<MyOrderAdapter> myOrderAdapterProvider) {
    return new MyOrderFragment_MembersInjector(progressDialogProvider, myOrderAdapterProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectMyOrderAdapter(instance, myOrderAdapterProvider.get());
  }

  public static void injectMyOrderAdapter(MyOrderFragment instance,
      MyOrderAdapter myOrderAdapter) {
    // Plain field assignment, so myOrderAdapter must stay non-private and visible within this
    // package for the injection to compile.
    instance.myOrderAdapter = myOrderAdapter;
  }
}
