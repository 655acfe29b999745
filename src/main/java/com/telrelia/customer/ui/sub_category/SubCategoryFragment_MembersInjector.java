/*
 * Fills the injectable fields of an existing SubCategoryFragment. injectMembers first sets the
 * progress dialog through the base fragment's injector, then assigns the sub category adapter,
 * taking one value from each stored provider per call.
 */
package com.telrelia.customer.ui.sub_category;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.shop.adapter.SubCategoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryFragment_MembersInjector implements MembersInjector<SubCategoryFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<SubCategoryAdapter> subCategoryAdapterProvider;

  public SubCategoryFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<SubCategoryAdapter> subCategoryAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.subCategoryAdapterProvider = subCategoryAdapterProvider;
  }

  public static MembersInjector<SubCategoryFragment> create(
      Provider<Dialog> progressDialogProvider,
      Provider<SubCategoryAdapter> subCategoryAdapterProvider) {
    return new SubCategoryFragment_MembersInjector(progressDialogProvider, subCategoryAdapterProvider);
  }

  @Override
  public void injectMembers(SubCategoryFragment instance) {
    // The inherited progress dialog is set by BaseFragment_MembersInjector's static helper, so
    // only the adapter field is assigned directly in this class.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectSubCategoryAdapter(instance, subCategoryAdapterProvider.get());
  }

  public static void injectSubCategoryAdapter(SubCategoryFragment instance,
      SubCategoryAdapter subCategoryAdapter) {
    // Writes straight to the field, so subCategoryAdapter must be visible within this package, and
    // any earlier value is replaced on each injection.
    instance.subCategoryAdapter = subCategoryAdapter;
  }
}
