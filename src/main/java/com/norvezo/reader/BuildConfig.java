package com.norvezo.reader;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.norvezo.reader";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "15.2.0-20250529";

  public static final int VERSION_CODE = 2470147;

  public static final boolean DEVELOPMENT_FEATURES_ENABLED = Boolean.parseBoolean("false");

  public static final boolean UseHiltTestRunner = Boolean.parseBoolean("false");
}
