package com.norvezo.opticalscanner;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String BUILD_TYPE;

  public static final boolean DEVELOPMENT_FEATURES_ENABLED = Boolean.parseBoolean("");

  public static final boolean UseHiltTestRunner = Boolean.parseBoolean("");

  public static final String LIBRARY_PACKAGE_NAME = "com.norvezo.opticalscanner";
  static {
    BUILD_TYPE = "release";
  }
}
