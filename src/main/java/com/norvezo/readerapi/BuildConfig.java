package com.norvezo.readerapi;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final boolean DEVELOPMENT_FEATURES_ENABLED = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.norvezo.readerapi";

  public static final boolean UseHiltTestRunner = false;
}
