/*
 * Exposes the KeyModule boolean marker as a Dagger Factory: get() and provide() both forward to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.norvezo.reader.bravarix.viewmodel;

import dagger.internal.Factory;

public final class BravaRixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BravaRixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BravaRixViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE on the first create() call, through class initialization.
   */
  private static final class InstanceHolder {
    static final BravaRixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BravaRixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
