/*
 * Supplies IGisSettingsService to Dagger by fetching a GisModule.GisSettingsServiceImpl from its
 * provider and handing it to GisModule.INSTANCE.provideGisSettingsService.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IGisSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GisModule_ProvideGisSettingsServiceFactory implements Factory<IGisSettingsService> {
  private final Provider<GisModule.GisSettingsServiceImpl> settingsImplProvider;

  public GisModule_ProvideGisSettingsServiceFactory(
      Provider<GisModule.GisSettingsServiceImpl> settingsImplProvider) {
    this.settingsImplProvider = settingsImplProvider;
  }

  @Override
  public IGisSettingsService get() {
    // The impl is fetched again on each call, so whether it is shared depends only on the
    // provider's own scoping.
    return provideGisSettingsService(settingsImplProvider.get());
  }

  public static GisModule_ProvideGisSettingsServiceFactory create(
      Provider<GisModule.GisSettingsServiceImpl> settingsImplProvider) {
    return new GisModule_ProvideGisSettingsServiceFactory(settingsImplProvider);
  }

  public static IGisSettingsService provideGisSettingsService(
      GisModule.GisSettingsServiceImpl settingsImpl) {
    // checkNotNullFromProvides rejects a null result from the module method by throwing rather
    // than returning it.
    return Preconditions.checkNotNullFromProvides(GisModule.INSTANCE.provideGisSettingsService(settingsImpl));
  }
}
