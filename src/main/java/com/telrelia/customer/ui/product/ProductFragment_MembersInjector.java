/*
 * Fills a ProductFragment's injected fields from six providers. injectMembers sets the progress
 * dialog through the shared BaseFragment injector first. It then assigns the ProductAdapter,
 * SubCatProductAdapter, BrandFilterAdapter, PriceFilterAdapter and SortFilterAdapter fields in
 * that order. Each static inject method writes one field directly and can be used without an
 * injector instance.
 */
package com.telrelia.customer.ui.product;

import android.app.Dialog;

import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.product.adapter.BrandFilterAdapter;
import com.telrelia.customer.ui.product.adapter.PriceFilterAdapter;
import com.telrelia.customer.ui.product.adapter.ProductAdapter;
import com.telrelia.customer.ui.product.adapter.SortFilterAdapter;
import com.telrelia.customer.ui.product.adapter.SubCatProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  /**
   * Supplies the Dialog that the base-class injector stores on the fragment.
   */
  private final Provider<Dialog> progressDialogProvider;

  private final Provider<ProductAdapter> productAdapterProvider;

  private final Provider<SubCatProductAdapter> subCatProductAdapterProvider;

  private final Provider<BrandFilterAdapter> brandFilterAdapterProvider;

  private final Provider<PriceFilterAdapter> priceFilterAdapterProvider;

  private final Provider<SortFilterAdapter> sortFilterAdapterProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until injectMembers runs.
   */
  public ProductFragment_MembersInjector(Provider<Dialog> progressDialogProvider,
      Provider<ProductAdapter> productAdapterProvider,
      Provider<SubCatProductAdapter> subCatProductAdapterProvider,
      Provider<BrandFilterAdapter> brandFilterAdapterProvider,
      Provider<PriceFilterAdapter> priceFilterAdapterProvider,
      Provider<SortFilterAdapter> sortFilterAdapterProvider) {
    // The six providers have distinct types, so passing them in the wrong order fails to compile
    // rather than wiring a field to the wrong object.
    this.progressDialogProvider = progressDialogProvider;
    this.productAdapterProvider = productAdapterProvider;
    this.subCatProductAdapterProvider = subCatProductAdapterProvider;
    this.brandFilterAdapterProvider = brandFilterAdapterProvider;
    this.priceFilterAdapterProvider = priceFilterAdapterProvider;
    this.sortFilterAdapterProvider = sortFilterAdapterProvider;
  }

  /**
   * Static counterpart to the constructor that returns the injector typed as
   * MembersInjector<ProductFragment>.
   */
  public static MembersInjector<ProductFragment> create(
      Provider<Dialog> progressDialogProvider, Provider<ProductAdapter> productAdapterProvider,
      Provider<SubCatProductAdapter> subCatProductAdapterProvider,
      Provider<BrandFilterAdapter> brandFilterAdapterProvider,
      Provider<PriceFilterAdapter> priceFilterAdapterProvider,
      Provider<SortFilterAdapter> sortFilterAdapterProvider) {
    return new ProductFragment_MembersInjector(progressDialogProvider, productAdapterProvider, subCatProductAdapterProvider, brandFilterAdapterProvider, priceFilterAdapterProvider, sortFilterAdapterProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // get() is called on each provider during every injectMembers call, so whether a fragment
    // shares an adapter with another depends on how each type is bound.
    BaseFragment_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectProductAdapter(instance, productAdapterProvider.get());
    injectSubCatProductAdapter(instance, subCatProductAdapterProvider.get());
    injectBrandFilterAdapter(instance, brandFilterAdapterProvider.get());
    injectPriceFilterAdapter(instance, priceFilterAdapterProvider.get());
    injectSortFilterAdapter(instance, sortFilterAdapterProvider.get());
  }

  /**
   * These assignments reach ProductFragment's fields directly, which requires the fields to be
   * non-private and visible from this package.
   */
  public static void injectProductAdapter(ProductFragment instance,
      ProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectSubCatProductAdapter(ProductFragment instance,
      SubCatProductAdapter subCatProductAdapter) {
    instance.subCatProductAdapter = subCatProductAdapter;
  }

  public static void injectBrandFilterAdapter(ProductFragment instance,
      BrandFilterAdapter brandFilterAdapter) {
    instance.brandFilterAdapter = brandFilterAdapter;
  }

  public static void injectPriceFilterAdapter(ProductFragment instance,
      PriceFilterAdapter priceFilterAdapter) {
    instance.priceFilterAdapter = priceFilterAdapter;
  }

  /**
   * Last of the five adapter setters; like the others, it overwrites any value already in the
   * field.
   */
  public static void injectSortFilterAdapter(ProductFragment instance,
      SortFilterAdapter sortFilterAdapter) {
    instance.sortFilterAdapter = sortFilterAdapter;
  }
}
