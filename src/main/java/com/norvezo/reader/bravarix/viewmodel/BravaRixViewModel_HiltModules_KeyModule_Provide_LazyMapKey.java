package com.norvezo.reader.bravarix.viewmodel;

public final class BravaRixViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BravaRixViewModel keepFieldType;

  /**
   * The map is keyed by this string, so it must equal BravaRixViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel";
}
