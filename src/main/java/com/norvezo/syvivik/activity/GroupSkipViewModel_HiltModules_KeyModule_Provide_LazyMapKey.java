package com.norvezo.syvivik.activity;

/**
 * Keeps track of the unique key per binding that is used for
 * {@link GroupSkipViewModel} in a lazy map.
 */
public final class GroupSkipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GroupSkipViewModel keepFieldType;

  /**
   * Must equal GroupSkipViewModel's fully qualified name, since it is the map key.
   */
  public static String lazyClassKeyName = "com.norvezo.syvivik.activity.GroupSkipViewModel";
}
