/*
 * Holds the fully qualified ReviewAndSavePhotoViewModel name that serves as the string key for
 * BindsModule's map entry.
 */
package com.norvezo.syvivik.viewmodel;

public final class ReviewAndSavePhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel";

  static ReviewAndSavePhotoViewModel keepFieldType;
}
