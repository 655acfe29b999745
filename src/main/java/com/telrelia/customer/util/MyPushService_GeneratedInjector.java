/*
 * Declares the method by which a MyPushService instance receives its injected dependencies.
 */
package com.telrelia.customer.util;

public interface MyPushService_GeneratedInjector {
  void injectMyPushService(MyPushService myPushService);
}
