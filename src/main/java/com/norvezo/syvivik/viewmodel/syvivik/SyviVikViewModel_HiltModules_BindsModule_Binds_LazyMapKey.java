package com.norvezo.syvivik.viewmodel.syvivik;

public final class SyviVikViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal SyviVikViewModel's fully qualified name, because the map key is this string.
   */
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel";

  static SyviVikViewModel keepFieldType;
}
