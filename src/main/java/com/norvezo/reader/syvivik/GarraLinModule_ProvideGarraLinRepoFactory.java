/*
 * Supplies IGarraLinRepo to Dagger by passing a RadioReadingModule and an ISelnoTecManager, each
 * fetched from its own provider, to provideGarraLinRepo on a GarraLinModule kept by the factory.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.viewmodel.injected.IGarraLinRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unlike the object-module factories, this one holds a GarraLinModule instance and calls
 * the provider method on it. Both dependencies are resolved again on every get().
 */
public final class GarraLinModule_ProvideGarraLinRepoFactory implements Factory<IGarraLinRepo> {
  /**
   * Set once in the constructor and never replaced, so every repo this factory builds comes from
   * this same module object.
   */
  private final GarraLinModule module;

  private final Provider<RadioReadingModule> radioReadingModuleProvider;

  private final Provider<ISelnoTecManager> selnoTecManagerProvider;

  public GarraLinModule_ProvideGarraLinRepoFactory(
      GarraLinModule module, Provider<RadioReadingModule> radioReadingModuleProvider,
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    this.module = module;
    this.radioReadingModuleProvider = radioReadingModuleProvider;
    this.selnoTecManagerProvider = selnoTecManagerProvider;
  }

  @Override
  public IGarraLinRepo get() {
    // The RadioReadingModule provider is resolved before the ISelnoTecManager one, in the argument
    // order of provideGarraLinRepo.
    return provideGarraLinRepo(module, radioReadingModuleProvider.get(), selnoTecManagerProvider.get());
  }

  public static GarraLinModule_ProvideGarraLinRepoFactory create(
      GarraLinModule module, Provider<RadioReadingModule> radioReadingModuleProvider,
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    return new GarraLinModule_ProvideGarraLinRepoFactory(module, radioReadingModuleProvider, selnoTecManagerProvider);
  }

  public static IGarraLinRepo provideGarraLinRepo(
      GarraLinModule instance, RadioReadingModule service,
      ISelnoTecManager selnoTecManager) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGarraLinRepo(service, selnoTecManager));
  }
}
