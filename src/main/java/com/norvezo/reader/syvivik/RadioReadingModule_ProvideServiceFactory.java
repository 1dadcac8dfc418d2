/*
 * Supplies IRadioReadingService to Dagger through the static RadioReadingModule.INSTANCE; the
 * static provideService lets code build the service straight from a manager without a provider.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.wirelessreading.IRadioReadingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds IRadioReadingService from an ISelnoTecManager. A manager is resolved from its
 * provider on every get().
 */
public final class RadioReadingModule_ProvideServiceFactory implements Factory<IRadioReadingService> {
  private final Provider<ISelnoTecManager> selnoTecManagerProvider;

  public RadioReadingModule_ProvideServiceFactory(
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    this.selnoTecManagerProvider = selnoTecManagerProvider;
  }

  @Override
  public IRadioReadingService get() {
    // Nothing is cached here, so two get() calls build two services unless the module method
    // itself returns a shared object.
    return provideService(selnoTecManagerProvider.get());
  }

  public static RadioReadingModule_ProvideServiceFactory create(
      Provider<ISelnoTecManager> selnoTecManagerProvider) {
    return new RadioReadingModule_ProvideServiceFactory(selnoTecManagerProvider);
  }

  public static IRadioReadingService provideService(ISelnoTecManager selnoTecManager) {
    // A null from the module method throws inside checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(RadioReadingModule.INSTANCE.provideService(selnoTecManager));
  }
}
