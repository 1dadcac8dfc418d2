package com.norvezo.syvivik.activity.hardware;

/**
 * Keeps track of the unique key per binding that is used for
 * {@link LorsaRelViewModel} in a lazy map.
 */
public final class LorsaRelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LorsaRelViewModel keepFieldType;

  /**
   * Must equal LorsaRelViewModel's fully qualified name, since it is the lazy map key.
   */
  public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.LorsaRelViewModel";
}
