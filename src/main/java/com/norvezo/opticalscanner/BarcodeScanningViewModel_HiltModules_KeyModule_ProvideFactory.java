/*
 * Factory supplying the Boolean from KeyModule.provide, which is always true. create returns one
 * shared instance from a holder class that is initialised on first access, so no locking is
 * needed.
 */
package com.norvezo.opticalscanner;

import dagger.internal.Factory;

public final class BarcodeScanningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BarcodeScanningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BarcodeScanningViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BarcodeScanningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BarcodeScanningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
