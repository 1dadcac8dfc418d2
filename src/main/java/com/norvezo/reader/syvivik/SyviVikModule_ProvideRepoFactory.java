/*
 * Supplies ISyviVikRepo to Dagger by passing an ISelnoTecManager to
 * SyviVikModule.INSTANCE.provideRepo; the static provideRepo lets code build a repo from a manager
 * it already holds.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.viewmodel.injected.ISyviVikRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ISyviVikRepo from ISelnoTecManager. A manager is resolved on every get().
 */
public final class SyviVikModule_ProvideRepoFactory implements Factory<ISyviVikRepo> {
  /**
   * The only input the factory keeps; it is set once in the constructor and never replaced.
   */
  private final Provider<ISelnoTecManager> selnoTecManagerProvider;

  public SyviVikModule_ProvideRepoFactory(
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    this.selnoTecManagerProvider = selnoTecManagerProvider;
  }

  @Override
  public ISyviVikRepo get() {
    // Nothing is cached, so two calls may yield two repos unless the module returns a shared one.
    return provideRepo(selnoTecManagerProvider.get());
  }

  public static SyviVikModule_ProvideRepoFactory create(
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    return new SyviVikModule_ProvideRepoFactory(selnoTecManagerProvider);
  }

  public static ISyviVikRepo provideRepo(ISelnoTecManager selnoTecManager) {
    // A null repo from SyviVikModule throws here.
    return Preconditions.checkNotNullFromProvides(SyviVikModule.INSTANCE.provideRepo(selnoTecManager));
  }
}
