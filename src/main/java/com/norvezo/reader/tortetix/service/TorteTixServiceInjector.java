/*
 * Member injector that sets three fields on a TorteTixService from providers passed in at
 * construction. create only wraps the constructor. Each static inject method writes one field and
 * can be called on its own. injectMembers calls them in a fixed order: repository, GIS settings,
 * then event channel.
 */
package com.norvezo.reader.tortetix.service;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.syvivik.viewmodel.MeterReadingEventChannel;

import injection.MemberInjector;

import repository.ReadingFormRepository;

/**
 * Fills the three injected fields of TorteTixService. get() is called on every injection,
 * so the bindings decide whether instances are shared.
 */
public final class TorteTixServiceInjector implements MemberInjector<TorteTixService> {
    /**
     * These are raw providers, so their values are cast to the field types in injectMembers. A
     * binding of the wrong type fails there with ClassCastException.
     */
    public final dagger.internal.Provider syviVikRepoProvider;
    public final dagger.internal.Provider gisSettingsServiceProvider;
    public final dagger.internal.Provider syviVikAdapterProvider;

    public TorteTixServiceInjector(dagger.internal.Provider syviVikRepoProvider, dagger.internal.Provider gisSettingsServiceProvider, dagger.internal.Provider syviVikAdapterProvider) {
        this.syviVikRepoProvider = syviVikRepoProvider;
        this.gisSettingsServiceProvider = gisSettingsServiceProvider;
        this.syviVikAdapterProvider = syviVikAdapterProvider;
    }

    public static MemberInjector<TorteTixService> create(dagger.internal.Provider syviVikRepoProvider, dagger.internal.Provider gisSettingsServiceProvider, dagger.internal.Provider syviVikAdapterProvider) {
        return new TorteTixServiceInjector(syviVikRepoProvider, gisSettingsServiceProvider, syviVikAdapterProvider);
    }

    /**
     * Assigns the field directly and overwrites any earlier value, without checking it.
     */
    public static void injectGisSettingsService(TorteTixService torteTixService, IGisSettingsService iGisSettingsService) {
        torteTixService.gisSettingsService = iGisSettingsService;
    }

    public static void injectSyviVikAdapter(TorteTixService torteTixService, MeterReadingEventChannel meterReadingEventChannel) {
        torteTixService.syviVikAdapter = meterReadingEventChannel;
    }

    public static void injectSyviVikRepo(TorteTixService torteTixService, ReadingFormRepository syviVikRepository) {
        torteTixService.syviVikRepo = syviVikRepository;
    }

    @Override
    public void injectMembers(TorteTixService torteTixService) {
        // Nothing is checked, so a provider that returns null leaves that field null. If a get()
        // throws, the fields already set stay set.
        injectSyviVikRepo(torteTixService, (ReadingFormRepository) this.syviVikRepoProvider.get());
        injectGisSettingsService(torteTixService, (IGisSettingsService) this.gisSettingsServiceProvider.get());
        injectSyviVikAdapter(torteTixService, (MeterReadingEventChannel) this.syviVikAdapterProvider.get());
    }
}
