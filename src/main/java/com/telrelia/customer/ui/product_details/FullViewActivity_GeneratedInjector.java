/*
 * Declares the one call through which a FullViewActivity receives its injected fields.
 */
package com.telrelia.customer.ui.product_details;

public interface FullViewActivity_GeneratedInjector {
  void injectFullViewActivity(FullViewActivity fullViewActivity);
}
