/*
 * Marks a Hilt view-model key-set entry whose provider method unconditionally returns true.
 */
package com.norvezo.opticalscanner;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class BarcodeScanningViewModelKeySetModule {
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
