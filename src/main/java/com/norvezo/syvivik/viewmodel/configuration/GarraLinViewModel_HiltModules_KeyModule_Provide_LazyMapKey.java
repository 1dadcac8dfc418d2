/*
 * Holds GarraLinViewModel's fully qualified name as the string key of KeyModule's lazily
 * class-keyed entry.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public final class GarraLinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel";

  static GarraLinViewModel keepFieldType;
}
