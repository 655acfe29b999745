/*
 * Fills the injected fields of a ShopFragment, a progress dialog and four adapters. injectMembers
 * gets one instance from each of the five providers and passes it to a static setter that assigns
 * a fragment field directly, so those fields cannot be private. The dialog goes through
 * BaseFragment_MembersInjector before the fragment's own adapters are set. Each static setter also
 * works alone with a ready instance, bypassing the providers.
 */
package com.telrelia.customer.ui.shop;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.shop.adapter.BannerAdapter;
import com.telrelia.customer.ui.shop.adapter.CategoryAdapter;
import com.telrelia.customer.ui.shop.adapter.SavedAddressAdapter;
import com.telrelia.customer.ui.shop.adapter.SectionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  /**
   * Each provider backs exactly one field and is asked for a value once per injectMembers call.
   */
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<SavedAddressAdapter> savedAddressAdapterProvider;

  private final Provider<BannerAdapter> bannerAdapterProvider;

  private final Provider<SectionAdapter> sectionAdapterProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  public ShopFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<SavedAddressAdapter> savedAddressAdapterProvider,
      Provider<BannerAdapter> bannerAdapterProvider,
      Provider<SectionAdapter> sectionAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.savedAddressAdapterProvider = savedAddressAdapterProvider;
    this.bannerAdapterProvider = bannerAdapterProvider;
    this.sectionAdapterProvider = sectionAdapterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<Dialog> progressDialogProvider,
      Provider<SavedAddressAdapter> savedAddressAdapterProvider,
      Provider<BannerAdapter> bannerAdapterProvider, Provider<SectionAdapter> sectionAdapterProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    return new ShopFragment_MembersInjector(progressDialogProvider, savedAddressAdapterProvider, bannerAdapterProvider, sectionAdapterProvider, categoryAdapterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Base-class dialog first, then the four adapters in declaration order; no setter reads
    // another field, so the order matters only if a provider's get() has side effects.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectSavedAddressAdapter(instance, savedAddressAdapterProvider.get());
    injectBannerAdapter(instance, bannerAdapterProvider.get());
    injectSectionAdapter(instance, sectionAdapterProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectSavedAddressAdapter(ShopFragment instance,
      SavedAddressAdapter savedAddressAdapter) {
    // Direct assignment with no null check: a null argument leaves the field null.
    instance.savedAddressAdapter = savedAddressAdapter;
  }

  public static void injectBannerAdapter(ShopFragment instance, BannerAdapter bannerAdapter) {
    instance.bannerAdapter = bannerAdapter;
  }

  public static void injectSectionAdapter(ShopFragment instance, SectionAdapter sectionAdapter) {
    instance.sectionAdapter = sectionAdapter;
  }

  public static void injectCategoryAdapter(ShopFragment instance, CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }
}
