/*
 * Fills the injected fields of a SearchFragment, a progress dialog and five adapters.
 * injectMembers asks each of the six providers for an instance and passes it to a static setter
 * that writes straight into a fragment field, so those fields cannot be private. The dialog is set
 * through BaseFragment_MembersInjector, ahead of the fragment's own adapters. The static setters
 * can also be called alone with ready instances, with no provider involved.
 */
package com.telrelia.customer.ui.search;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.product_details.adapter.SimilarProductAdapter;
import com.telrelia.customer.ui.shop.adapter.SubCategoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * One provider per injected field; each is queried once per injectMembers call, and nothing is
   * stored from earlier calls.
   */
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<SimilarProductAdapter> similarProductAdapterProvider;

  private final Provider<SearchProductAdapter> productAdapterProvider;

  private final Provider<SearchCategoryAdapter> categoryAdapterProvider;

  private final Provider<SubCategoryAdapter> subCategoryAdapterProvider;

  private final Provider<RecentSearchAdapter> recentSearchAdapterProvider;

  public SearchFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<SimilarProductAdapter> similarProductAdapterProvider,
      Provider<SearchProductAdapter> productAdapterProvider,
      Provider<SearchCategoryAdapter> categoryAdapterProvider,
      Provider<SubCategoryAdapter> subCategoryAdapterProvider,
      Provider<RecentSearchAdapter> recentSearchAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.similarProductAdapterProvider = similarProductAdapterProvider;
    this.productAdapterProvider = productAdapterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
    this.subCategoryAdapterProvider = subCategoryAdapterProvider;
    this.recentSearchAdapterProvider = recentSearchAdapterProvider;
  }

  /**
   * Same result as the constructor, but typed as a MembersInjector so callers need not name this
   * class.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<Dialog> progressDialogProvider,
      Provider<SimilarProductAdapter> similarProductAdapterProvider,
      Provider<SearchProductAdapter> productAdapterProvider,
      Provider<SearchCategoryAdapter> categoryAdapterProvider,
      Provider<SubCategoryAdapter> subCategoryAdapterProvider,
      Provider<RecentSearchAdapter> recentSearchAdapterProvider) {
    return new SearchFragment_MembersInjector(progressDialogProvider, similarProductAdapterProvider, productAdapterProvider, categoryAdapterProvider, subCategoryAdapterProvider, recentSearchAdapterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Base-class field first, then this fragment's fields in declaration order; no setter reads
    // another field, so the order only shows if a provider's get() has side effects.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectSimilarProductAdapter(instance, similarProductAdapterProvider.get());
    injectProductAdapter(instance, productAdapterProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
    injectSubCategoryAdapter(instance, subCategoryAdapterProvider.get());
    injectRecentSearchAdapter(instance, recentSearchAdapterProvider.get());
  }

  /**
   * A plain field write with no null check: passing null leaves the fragment holding a null
   * adapter.
   */
  public static void injectSimilarProductAdapter(SearchFragment instance,
      SimilarProductAdapter similarProductAdapter) {
    instance.similarProductAdapter = similarProductAdapter;
  }

  public static void injectProductAdapter(SearchFragment instance,
      SearchProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectCategoryAdapter(SearchFragment instance,
      SearchCategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }

  public static void injectSubCategoryAdapter(SearchFragment instance,
      SubCategoryAdapter subCategoryAdapter) {
    instance.subCategoryAdapter = subCategoryAdapter;
  }

  public static void injectRecentSearchAdapter(SearchFragment instance,
      RecentSearchAdapter recentSearchAdapter) {
    instance.recentSearchAdapter = recentSearchAdapter;
  }
}
