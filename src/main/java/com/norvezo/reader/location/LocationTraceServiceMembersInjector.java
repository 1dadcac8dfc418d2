/*
 * Hilt members injector for LocationTraceService. It fetches an IGisSettingsService from its
 * provider and writes it straight into the service's gisSettingsService field.
 */
package com.norvezo.reader.location;

import com.norvezo.domain.IGisSettingsService;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class LocationTraceServiceMembersInjector implements MembersInjector {
    public final Provider gisSettingsServiceProvider;

    @Override
    public void injectMembers(Object instance) {
        injectMembers((LocationTraceService) instance);
    }

    public void injectMembers(LocationTraceService instance) {
        // The provider is queried on every injection, so whether instances are shared depends on
        // that provider's scope.
        injectGisSettingsService(instance, (IGisSettingsService) this.gisSettingsServiceProvider.get());
    }

    public LocationTraceServiceMembersInjector(Provider gisSettingsServiceProvider) {
        this.gisSettingsServiceProvider = gisSettingsServiceProvider;
    }

    public static MembersInjector create(Provider gisSettingsServiceProvider) {
        return new LocationTraceServiceMembersInjector(gisSettingsServiceProvider);
    }

    /**
     * Assigns the field directly, without any null check.
     */
    public static void injectGisSettingsService(LocationTraceService instance, IGisSettingsService gisSettingsService) {
        instance.gisSettingsService = gisSettingsService;
    }
}
