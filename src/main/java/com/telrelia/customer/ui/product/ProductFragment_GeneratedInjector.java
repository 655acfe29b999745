/*
 * Declares the single injection entry point that fills a ProductFragment's members.
 */
package com.telrelia.customer.ui.product;

public interface ProductFragment_GeneratedInjector {
  void injectProductFragment(ProductFragment productFragment);
}
