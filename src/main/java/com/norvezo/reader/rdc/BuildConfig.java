package com.norvezo.reader.rdc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.norvezo.reader.rdc";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEVELOPMENT_FEATURES_ENABLED = false;

  public static final boolean UseHiltTestRunner = false;
}
