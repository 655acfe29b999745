/*
 * Declares the one method through which a FireBaseService gets its dependencies injected.
 */
package com.telrelia.customer.util;

public interface FireBaseService_GeneratedInjector {
  void injectFireBaseService(FireBaseService fireBaseService);
}
