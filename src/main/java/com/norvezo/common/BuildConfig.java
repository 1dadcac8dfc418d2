package com.norvezo.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.norvezo.common";

  public static final String BUILD_TYPE = "optRelease";

  public static final boolean DEVELOPMENT_FEATURES_ENABLED = false;
}
