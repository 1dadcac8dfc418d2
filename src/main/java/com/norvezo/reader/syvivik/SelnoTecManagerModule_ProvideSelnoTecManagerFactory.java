/*
 * Dagger factory that obtains ISelnoTecManager from a SelnoTecManagerModule instance passed in,
 * rather than from a module singleton.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelnoTecManagerModule_ProvideSelnoTecManagerFactory implements Factory<ISelnoTecManager> {
  /**
   * The same module instance serves each get(), but its provide method is called anew each time.
   */
  private final SelnoTecManagerModule module;

  public SelnoTecManagerModule_ProvideSelnoTecManagerFactory(
      SelnoTecManagerModule module) {
    this.module = module;
  }

  @Override
  public ISelnoTecManager get() {
    return provideSelnoTecManager(module);
  }

  public static SelnoTecManagerModule_ProvideSelnoTecManagerFactory create(
      SelnoTecManagerModule module) {
    return new SelnoTecManagerModule_ProvideSelnoTecManagerFactory(module);
  }

  public static ISelnoTecManager provideSelnoTecManager(SelnoTecManagerModule instance) {
    // Throws if the module returns null, so callers never get a null ISelnoTecManager.
    return Preconditions.checkNotNullFromProvides(instance.provideSelnoTecManager());
  }
}
