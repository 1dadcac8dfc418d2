/*
 * Supplies a SyviVikRepository for injection from two providers: get() takes an ISelnoTecManager
 * and a SyviVikCallbacks, passes both to SyviVikModule.INSTANCE.provideRepo, and rejects a null
 * result.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.garralin.SyviVikRepository;

public final class SyviVikRepositoryFactory implements Factory<SyviVikRepository> {
  public final Provider configProvider;

  public final Provider readManagerProvider;

  /**
   * Argument order is readManagerProvider then configProvider; swapping them at a call site would
   * make the casts in get() fail.
   */
  public SyviVikRepositoryFactory(Provider readManagerProvider,
      Provider configProvider) {
    this.readManagerProvider = readManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SyviVikRepository get() {
    // Both providers are queried on each call, read manager first.
    return provideRepo((ISelnoTecManager) readManagerProvider.get(), (SyviVikCallbacks) configProvider.get());
  }

  public static SyviVikRepositoryFactory create(Provider readManagerProvider,
      Provider configProvider) {
    return new SyviVikRepositoryFactory(readManagerProvider, configProvider);
  }

  public static SyviVikRepository provideRepo(ISelnoTecManager readManager,
      SyviVikCallbacks config) {
    return Preconditions.checkNotNullFromProvides(SyviVikModule.INSTANCE.provideRepo(readManager, config));
  }
}
