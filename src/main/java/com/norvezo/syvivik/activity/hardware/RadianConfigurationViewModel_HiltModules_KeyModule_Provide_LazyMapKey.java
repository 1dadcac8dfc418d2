package com.norvezo.syvivik.activity.hardware;

/**
 * Keeps track of the unique key per binding that is used for
 * {@link RadianConfigurationViewModel} in a lazy map.
 */
public final class RadianConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RadianConfigurationViewModel keepFieldType;

  /**
   * Must equal RadianConfigurationViewModel's fully qualified name, since it is the lazy map key.
   */
  public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel";
}
