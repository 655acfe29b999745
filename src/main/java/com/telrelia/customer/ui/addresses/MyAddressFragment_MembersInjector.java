/*
 * Fills MyAddressFragment's injected fields from two providers: one for a progress Dialog and one
 * for a MyAddressesAdapter. injectMembers first sets the dialog through the base fragment's
 * injector. It then assigns the adapter straight to the fragment's myAddressesAdapter field, so
 * that field must stay accessible from this package.
 */
package com.telrelia.customer.ui.addresses;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.addresses.adapter.MyAddressesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressFragment_MembersInjector implements MembersInjector<MyAddressFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<MyAddressesAdapter> myAddressesAdapterProvider;

  public MyAddressFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<MyAddressesAdapter> myAddressesAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.myAddressesAdapterProvider = myAddressesAdapterProvider;
  }

  public static MembersInjector<MyAddressFragment> create(
      Provider<Dialog> progressDialogProvider,
      Provider<MyAddressesAdapter> myAddressesAdapterProvider) {
    return new MyAddressFragment_MembersInjector(progressDialogProvider, myAddressesAdapterProvider);
  }

  @Override
  public void injectMembers(MyAddressFragment instance) {
    // The base-class field is set before the subclass's own field, keeping the superclass-first
    // order.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectMyAddressesAdapter(instance, myAddressesAdapterProvider.get());
  }

  /**
   * This method is static, so the adapter alone can be assigned without building an injector.
   */
  public static void injectMyAddressesAdapter(MyAddressFragment instance,
      MyAddressesAdapter myAddressesAdapter) {
    instance.myAddressesAdapter = myAddressesAdapter;
  }
}
