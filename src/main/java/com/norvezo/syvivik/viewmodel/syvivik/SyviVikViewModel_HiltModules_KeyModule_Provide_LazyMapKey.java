/*
 * Holds SyviVikViewModel's fully qualified name as the string key of KeyModule's lazy entry.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

public final class SyviVikViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel";

  static SyviVikViewModel keepFieldType;
}
