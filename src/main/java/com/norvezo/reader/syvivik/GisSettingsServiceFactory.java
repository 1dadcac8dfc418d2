/*
 * Supplies an IGisSettingsService for injection: get() pulls a GisModule.GisSettingsServiceImpl
 * from the provider and hands it to GisSettingsModule, whose result must be non-null.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IGisSettingsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GisSettingsServiceFactory implements Factory<IGisSettingsService> {
  public final Provider provider;

  public GisSettingsServiceFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public IGisSettingsService get() {
    return provideGisSettingsService((GisModule.GisSettingsServiceImpl) provider.get());
  }

  public static GisSettingsServiceFactory create(Provider provider) {
    return new GisSettingsServiceFactory(provider);
  }

  public static IGisSettingsService provideGisSettingsService(
      GisModule.GisSettingsServiceImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(GisSettingsModule.INSTANCE.provideGisSettingsService(impl));
  }
}
