/*
 * Holds the view model's fully qualified class name as the string key for the BindsModule entry.
 */
package com.norvezo.opticalscanner;

public final class BarcodeScanningViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BarcodeScanningViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvezo.opticalscanner.BarcodeScanningViewModel";
}
