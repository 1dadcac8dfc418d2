/*
 * The provide method carries Hilt's HiltViewModelMap.KeySet annotation and always returns true.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class SyviVikModuleKt {
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
