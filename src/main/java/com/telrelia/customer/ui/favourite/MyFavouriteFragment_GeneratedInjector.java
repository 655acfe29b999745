/*
 * Declares a single method that injects the fields of a given MyFavouriteFragment.
 */
package com.telrelia.customer.ui.favourite;

public interface MyFavouriteFragment_GeneratedInjector {
  void injectMyFavouriteFragment(MyFavouriteFragment myFavouriteFragment);
}
