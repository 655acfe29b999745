/**
 * Automatically generated file. DO NOT MODIFY
 * (as the Android build generates it; this Maven build is the release build, so DEBUG is false)
 */
package com.telrelia.customer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
