package com.ixberia.xiaomisdk.res;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixberia.xiaomisdk.res";
  public static final String BUILD_TYPE = "debug";
}
