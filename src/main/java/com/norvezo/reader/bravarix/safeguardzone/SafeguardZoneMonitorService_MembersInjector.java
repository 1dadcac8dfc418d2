/*
 * Sets the two injected fields of SafeguardZoneMonitorService from Dagger providers. injectMembers
 * fetches one instance from each provider per call and passes it to the static setters, which can
 * also be called on their own to set one field without a provider.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.ISafeguardZoneService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SafeguardZoneMonitorService_MembersInjector implements MembersInjector<SafeguardZoneMonitorService> {
  public final Provider<IGisSettingsService> gisServiceProvider;

  public final Provider<ISafeguardZoneService> safeguardZoneServiceProvider;

  public SafeguardZoneMonitorService_MembersInjector(
      Provider<IGisSettingsService> gisServiceProvider,
      Provider<ISafeguardZoneService> safeguardZoneServiceProvider) {
    this.gisServiceProvider = gisServiceProvider;
    this.safeguardZoneServiceProvider = safeguardZoneServiceProvider;
  }

  public static MembersInjector<SafeguardZoneMonitorService> create(
      Provider<IGisSettingsService> gisServiceProvider,
      Provider<ISafeguardZoneService> safeguardZoneServiceProvider) {
    return new SafeguardZoneMonitorService_MembersInjector(gisServiceProvider, safeguardZoneServiceProvider);
  }

  @Override
  public void injectMembers(SafeguardZoneMonitorService instance) {
    // The GIS settings field is set first; if the second provider's get throws, that field stays
    // set while the safeguard zone field stays unset.
    injectGisService(instance, gisServiceProvider.get());
    injectSafeguardZoneService(instance, safeguardZoneServiceProvider.get());
  }

  public static void injectGisService(SafeguardZoneMonitorService instance,
      IGisSettingsService gisService) {
    // Writes straight to the service's field, so that field must be visible from this package.
    instance.gisService = gisService;
  }

  public static void injectSafeguardZoneService(SafeguardZoneMonitorService instance,
      ISafeguardZoneService safeguardZoneService) {
    instance.safeguardZoneService = safeguardZoneService;
  }
}
