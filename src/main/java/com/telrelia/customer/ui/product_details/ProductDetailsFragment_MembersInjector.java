/*
 * Fills the injectable fields of an existing ProductDetailsFragment: the progress dialog held by
 * its base fragment and its two adapters. The constructor keeps one provider per field.
 * injectMembers asks each provider for a value and assigns it through a static setter, so it must
 * run on the fragment before those fields are used. The static setters also let other code set a
 * single field without building a whole injector.
 */
package com.telrelia.customer.ui.product_details;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.product_details.adapter.DetailsBannerAdapter;
import com.telrelia.customer.ui.product_details.adapter.SimilarProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<DetailsBannerAdapter> detailsBannerAdapterProvider;

  private final Provider<SimilarProductAdapter> similarProductAdapterProvider;

  public ProductDetailsFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<DetailsBannerAdapter> detailsBannerAdapterProvider,
      Provider<SimilarProductAdapter> similarProductAdapterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.detailsBannerAdapterProvider = detailsBannerAdapterProvider;
    this.similarProductAdapterProvider = similarProductAdapterProvider;
  }

  public static MembersInjector<ProductDetailsFragment> create(
      Provider<Dialog> progressDialogProvider,
      Provider<DetailsBannerAdapter> detailsBannerAdapterProvider,
      Provider<SimilarProductAdapter> similarProductAdapterProvider) {
    return new ProductDetailsFragment_MembersInjector(progressDialogProvider, detailsBannerAdapterProvider, similarProductAdapterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // The progress dialog field belongs to the base type, so its setter on the base fragment's
    // injector is used. It is assigned before the two adapters.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectDetailsBannerAdapter(instance, detailsBannerAdapterProvider.get());
    injectSimilarProductAdapter(instance, similarProductAdapterProvider.get());
  }

  public static void injectDetailsBannerAdapter(ProductDetailsFragment instance,
      DetailsBannerAdapter detailsBannerAdapter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.detailsBannerAdapter = detailsBannerAdapter;
  }

  public static void injectSimilarProductAdapter(ProductDetailsFragment instance,
      SimilarProductAdapter similarProductAdapter) {
    instance.similarProductAdapter = similarProductAdapter;
  }
}
