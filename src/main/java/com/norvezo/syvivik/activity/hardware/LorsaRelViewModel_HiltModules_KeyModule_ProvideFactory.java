/*
 * Dagger factory for the boolean map entry of LorsaRelViewModel's KeyModule. get() and the static
 * provide() both forward to LorsaRelViewModel_HiltModules.KeyModule.provide(), so the result is
 * always true. create() returns one shared instance rather than allocating a new factory.
 */
package com.norvezo.syvivik.activity.hardware;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LorsaRelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LorsaRelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LorsaRelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once when InstanceHolder is first loaded, so the JVM's class initialization makes
     * this singleton lazy and thread-safe.
     */
    static final LorsaRelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LorsaRelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
