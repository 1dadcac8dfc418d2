/*
 * Writes the repository, GIS settings service and event-channel adapter into a TorteTixService:
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * which assigns the field directly.
 */
package com.norvezo.reader.tortetix.service;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.syvivik.viewmodel.ExternalEventChannel;

import dagger.MembersInjector;

import app.garralin.SyviVikRepository;

public final class TorteTixServiceMembersInjector implements MembersInjector<TorteTixService> {
  /**
   * The providers are raw types, so each value is cast in injectMembers; a provider yielding the
   * wrong type throws ClassCastException there.
   */
  public final dagger.internal.Provider syviVikRepoProvider;

  public final dagger.internal.Provider gisSettingsServiceProvider;

  public final dagger.internal.Provider syviVikAdapterProvider;

  public TorteTixServiceMembersInjector(
      dagger.internal.Provider syviVikRepoProvider,
      dagger.internal.Provider gisSettingsServiceProvider,
      dagger.internal.Provider syviVikAdapterProvider) {
    this.syviVikRepoProvider = syviVikRepoProvider;
    this.gisSettingsServiceProvider = gisSettingsServiceProvider;
    this.syviVikAdapterProvider = syviVikAdapterProvider;
  }

  /**
   * Static factory that builds the same injector the constructor does, with the providers in the
   * same order.
   */
  public static MembersInjector<TorteTixService> create(
      dagger.internal.Provider syviVikRepoProvider,
      dagger.internal.Provider gisSettingsServiceProvider,
      dagger.internal.Provider syviVikAdapterProvider) {
    return new TorteTixServiceMembersInjector(syviVikRepoProvider, gisSettingsServiceProvider, syviVikAdapterProvider);
  }

  @Override
  public void injectMembers(TorteTixService instance) {
    // Fields are filled in the order repository, settings service, adapter; a get() that throws
    // stops the remaining fields from being set.
    injectSyviVikRepo(instance, (SyviVikRepository) syviVikRepoProvider.get());
    injectGisSettingsService(instance, (IGisSettingsService) gisSettingsServiceProvider.get());
    injectSyviVikAdapter(instance, (ExternalEventChannel) syviVikAdapterProvider.get());
  }

  /**
   * Each static setter assigns one field without checks, so passing null stores null.
   */
  public static void injectSyviVikRepo(TorteTixService instance,
      SyviVikRepository syviVikRepo) {
    instance.syviVikRepo = syviVikRepo;
  }

  public static void injectGisSettingsService(TorteTixService instance,
      IGisSettingsService gisSettingsService) {
    instance.gisSettingsService = gisSettingsService;
  }

  public static void injectSyviVikAdapter(TorteTixService instance,
      ExternalEventChannel syviVikAdapter) {
    instance.syviVikAdapter = syviVikAdapter;
  }
}
