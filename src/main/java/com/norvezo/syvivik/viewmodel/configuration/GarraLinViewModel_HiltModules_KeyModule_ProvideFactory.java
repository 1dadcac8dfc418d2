/*
 * Dagger factory for KeyModule's Boolean map entry. get() boxes the result of KeyModule.provide(),
 * and create() returns one shared instance.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import dagger.internal.Factory;

public final class GarraLinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GarraLinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarraLinViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE the first time create() reads it, through the JVM's lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    static final GarraLinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarraLinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
