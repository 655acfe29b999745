/*
 * Declares the one call through which a ProductDetailsFragment receives its injected fields.
 */
package com.telrelia.customer.ui.product_details;

public interface ProductDetailsFragment_GeneratedInjector {
  void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment);
}
