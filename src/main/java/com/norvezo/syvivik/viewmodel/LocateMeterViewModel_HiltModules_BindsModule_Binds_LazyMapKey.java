/*
 * Holds the fully qualified LocateMeterViewModel name used as the string key for BindsModule's map
 * entry.
 */
package com.norvezo.syvivik.viewmodel;

public final class LocateMeterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.LocateMeterViewModel";

  static LocateMeterViewModel keepFieldType;
}
