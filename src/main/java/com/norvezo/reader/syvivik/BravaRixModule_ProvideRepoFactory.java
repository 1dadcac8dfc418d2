/*
 * Dagger factory that builds the IBravaRixRepo binding from a settings service through the
 * module's singleton INSTANCE.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.reader.bravarix.BravaRixModule;
import com.norvezo.domain.IGisSettingsService;
import com.norvezo.reader.bravarix.api.IBravaRixRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Resolves IGisSettingsService again on each get() and hands it to BravaRixModule.INSTANCE, so each
 * call can yield a new repo.
 */
public final class BravaRixModule_ProvideRepoFactory implements Factory<IBravaRixRepo> {
  /**
   * Held unresolved; get() is what asks it for a settings service.
   */
  private final Provider<IGisSettingsService> gisSettingsServiceProvider;

  public BravaRixModule_ProvideRepoFactory(
      Provider<IGisSettingsService> gisSettingsServiceProvider) {
    this.gisSettingsServiceProvider = gisSettingsServiceProvider;
  }

  @Override
  public IBravaRixRepo get() {
    return provideRepo(gisSettingsServiceProvider.get());
  }

  /**
   * Only wraps the provider, so no settings service is resolved until get() runs.
   */
  public static BravaRixModule_ProvideRepoFactory create(
      Provider<IGisSettingsService> gisSettingsServiceProvider) {
    return new BravaRixModule_ProvideRepoFactory(gisSettingsServiceProvider);
  }

  public static IBravaRixRepo provideRepo(IGisSettingsService gisSettingsService) {
    // checkNotNullFromProvides throws if provideRepo returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(BravaRixModule.INSTANCE.provideRepo(gisSettingsService));
  }
}
