/*
 * Supplies an IRadioReadingService for injection; each get() fetches an ISelnoTecManager from the
 * provider and asks RadioReadingModule.INSTANCE to build the service from it.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.wirelessreading.IRadioReadingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RadioReadingServiceFactory implements Factory<IRadioReadingService> {
  public final Provider provider;

  public RadioReadingServiceFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public IRadioReadingService get() {
    // The provider and the module are called on every get(); this factory caches nothing.
    return provideService((ISelnoTecManager) provider.get());
  }

  public static RadioReadingServiceFactory create(Provider provider) {
    return new RadioReadingServiceFactory(provider);
  }

  public static IRadioReadingService provideService(ISelnoTecManager manager) {
    return Preconditions.checkNotNullFromProvides(RadioReadingModule.INSTANCE.provideService(manager));
  }
}
