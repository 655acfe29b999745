/*
 * Declares the hook through which a component injects dependencies into a SubCategoryFragment.
 */
package com.telrelia.customer.ui.sub_category;

public interface SubCategoryFragment_GeneratedInjector {
  void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment);
}
