/*
 * Dagger factory that builds a HardwareChangeGateway. get takes a RadioReadingModule, an
 * ISelnoTecManager and SyviVikCallbacks from their providers and passes them to
 * GarraLinModule.provideGarraLinRepo. Every get call asks each provider again and calls the module
 * again, and nothing is cached in this class.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.garralin.HardwareChangeGateway;

public final class GarraLinRepoFactory implements Factory {
  public final GarraLinModule garraLinModule;

  public final Provider radioReadingModuleProvider;

  public final Provider readOperationsProvider;

  public final Provider callbacksProvider;

  public GarraLinRepoFactory(GarraLinModule garraLinModule,
      Provider radioReadingModuleProvider, Provider readOperationsProvider,
      Provider callbacksProvider) {
    this.garraLinModule = garraLinModule;
    this.radioReadingModuleProvider = radioReadingModuleProvider;
    this.readOperationsProvider = readOperationsProvider;
    this.callbacksProvider = callbacksProvider;
  }

  @Override
  public HardwareChangeGateway get() {
    // The raw providers are cast to the types provideGarraLinRepo expects. A provider that yields
    // another type throws ClassCastException here.
    return provideGarraLinRepo(garraLinModule, (RadioReadingModule) radioReadingModuleProvider.get(), (ISelnoTecManager) readOperationsProvider.get(), (SyviVikCallbacks) callbacksProvider.get());
  }

  public static GarraLinRepoFactory create(GarraLinModule garraLinModule,
      Provider radioReadingModuleProvider, Provider readOperationsProvider,
      Provider callbacksProvider) {
    return new GarraLinRepoFactory(garraLinModule, radioReadingModuleProvider, readOperationsProvider, callbacksProvider);
  }

  public static HardwareChangeGateway provideGarraLinRepo(
      GarraLinModule instance, RadioReadingModule radioReadingModule,
      ISelnoTecManager readingOperations, SyviVikCallbacks callbacks) {
    // checkNotNullFromProvides throws if the module returns null, so get never hands out a null
    // gateway.
    return Preconditions.checkNotNullFromProvides(instance.provideGarraLinRepo(radioReadingModule, readingOperations, callbacks));
  }
}
