package com.norvezo.syvivik.viewmodel.configuration;

public final class GarraLinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal GarraLinViewModel's fully qualified name, because the map key is this
   * string.
   */
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel";

  static GarraLinViewModel keepFieldType;
}
