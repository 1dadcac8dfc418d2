/*
 * Holds the fully qualified MeterGpsViewModel name used as the string key for BindsModule's map
 * entry.
 */
package com.norvezo.syvivik.viewmodel;

public final class MeterGpsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.MeterGpsViewModel";

  static MeterGpsViewModel keepFieldType;
}
