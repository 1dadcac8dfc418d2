/*
 * Serves KeyModule's constant as a Factory<Boolean>. create returns the single instance from
 * InstanceHolder, which is built on its first access, and get boxes whatever the static provide
 * returns.
 */
package com.norvezo.syvivik.viewmodel;

import dagger.internal.Factory;

public final class SelectReaderCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectReaderCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectReaderCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectReaderCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectReaderCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
