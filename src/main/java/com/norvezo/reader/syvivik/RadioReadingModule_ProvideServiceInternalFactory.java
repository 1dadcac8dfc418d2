/*
 * Obtains a RadioReadingModule by calling provideServiceInternal with an ISelnoTecManager on the
 * static RadioReadingModule.INSTANCE, so the module both holds the provider method and is the
 * value provided.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a RadioReadingModule as an injectable object.
 * GarraLinModule_ProvideGarraLinRepoFactory takes it as a dependency.
 */
public final class RadioReadingModule_ProvideServiceInternalFactory implements Factory<RadioReadingModule> {
  private final Provider<ISelnoTecManager> selnoTecManagerProvider;

  public RadioReadingModule_ProvideServiceInternalFactory(
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    this.selnoTecManagerProvider = selnoTecManagerProvider;
  }

  @Override
  public RadioReadingModule get() {
    // A manager is fetched from the provider on every call and handed straight to the static
    // helper below.
    return provideServiceInternal(selnoTecManagerProvider.get());
  }

  public static RadioReadingModule_ProvideServiceInternalFactory create(
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    return new RadioReadingModule_ProvideServiceInternalFactory(selnoTecManagerProvider);
  }

  public static RadioReadingModule provideServiceInternal(ISelnoTecManager selnoTecManager) {
    // Throws rather than returning null if provideServiceInternal yields null.
    return Preconditions.checkNotNullFromProvides(RadioReadingModule.INSTANCE.provideServiceInternal(selnoTecManager));
  }
}
