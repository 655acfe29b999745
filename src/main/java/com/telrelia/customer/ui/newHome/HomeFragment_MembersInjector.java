/*
 * Fills a HomeFragment's injected fields from four providers. The progress dialog goes through
 * BaseFragment_MembersInjector, and three adapters are assigned directly to the fragment's own
 * fields. injectMembers asks every provider for a value at injection time, so what the fragment
 * receives depends on how each provider is scoped. The static inject methods let other code set a
 * single field without building this class.
 */
package com.telrelia.customer.ui.newHome;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.newHome.adapter.CategoryDialogAdapter;
import com.telrelia.customer.ui.newHome.adapter.HomeAdapter;
import com.telrelia.customer.ui.shop.adapter.SavedAddressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Feeds the dialog field that the base fragment's injector sets, not a field assigned here.
   */
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<SavedAddressAdapter> savedAddressAdapterProvider;

  /**
   * Its type is CategoryDialogAdapter; the fragment field it fills is named newCategoryAdapter.
   */
  private final Provider<CategoryDialogAdapter> newCategoryAdapterProvider;

  private final Provider<HomeAdapter> homeAdapterProvider;

  public HomeFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<SavedAddressAdapter> savedAddressAdapterProvider,
      Provider<CategoryDialogAdapter> newCategoryAdapterProvider,
      Provider<HomeAdapter> homeAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.savedAddressAdapterProvider = savedAddressAdapterProvider;
    this.newCategoryAdapterProvider = newCategoryAdapterProvider;
    this.homeAdapterProvider = homeAdapterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<SavedAddressAdapter> savedAddressAdapterProvider,
      Provider<CategoryDialogAdapter> newCategoryAdapterProvider,
      Provider<HomeAdapter> homeAdapterProvider) {
    return new HomeFragment_MembersInjector(progressDialogProvider, savedAddressAdapterProvider, newCategoryAdapterProvider, homeAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The inherited dialog is set first, then the three adapter fields in order; the fragment
    // instance must already exist, since only fields are assigned.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectSavedAddressAdapter(instance, savedAddressAdapterProvider.get());
    injectNewCategoryAdapter(instance, newCategoryAdapterProvider.get());
    injectHomeAdapter(instance, homeAdapterProvider.get());
  }

  /**
   * Direct assignment means the target field in HomeFragment must not be private and must be
   * reachable from this package.
   */
  public static void injectSavedAddressAdapter(HomeFragment instance,
      SavedAddressAdapter savedAddressAdapter) {
    instance.savedAddressAdapter = savedAddressAdapter;
  }

  public static void injectNewCategoryAdapter(HomeFragment instance,
      CategoryDialogAdapter newCategoryAdapter) {
    instance.newCategoryAdapter = newCategoryAdapter;
  }

  public static void injectHomeAdapter(HomeFragment instance, HomeAdapter homeAdapter) {
    instance.homeAdapter = homeAdapter;
  }
}
