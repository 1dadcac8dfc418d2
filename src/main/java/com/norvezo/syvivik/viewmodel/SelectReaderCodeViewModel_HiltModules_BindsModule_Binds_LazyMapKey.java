/*
 * Holds the fully qualified SelectReaderCodeViewModel name that serves as the string key for
 * BindsModule's map entry.
 */
package com.norvezo.syvivik.viewmodel;

public final class SelectReaderCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModel";

  static SelectReaderCodeViewModel keepFieldType;
}
