/*
 * Declares the hook a component uses to inject a ShopFragment's fields.
 */
package com.telrelia.customer.ui.shop;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
