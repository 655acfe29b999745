/*
 * Declares the method Hilt uses to inject fields into a ValidateLocationActivity.
 */
package com.telrelia.customer.ui.validate_location;

public interface ValidateLocationActivity_GeneratedInjector {
  void injectValidateLocationActivity(ValidateLocationActivity validateLocationActivity);
}
