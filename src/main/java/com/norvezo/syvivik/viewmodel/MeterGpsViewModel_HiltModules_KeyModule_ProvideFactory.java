/*
 * Wraps KeyModule's constant as a Factory<Boolean>. create hands out a single shared instance from
 * the nested holder class, created on first use, and get boxes the static provide result.
 */
package com.norvezo.syvivik.viewmodel;

import dagger.internal.Factory;

public final class MeterGpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeterGpsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeterGpsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MeterGpsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterGpsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
