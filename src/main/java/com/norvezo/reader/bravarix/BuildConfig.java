package com.norvezo.reader.bravarix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norvezo.reader.bravarix";
  public static final boolean DEVELOPMENT_FEATURES_ENABLED = false;
  public static final boolean UseHiltTestRunner = false;
  public static final String BUILD_TYPE = "release";
}
