/*
 * Supplies BravaRixViewModel instances to Dagger by holding one provider per constructor
 * dependency and resolving all five on each request. Dagger-wired code calls create() with the
 * providers, and each get() pulls one value from every provider and hands them to newInstance,
 * which calls the constructor. The providers are fixed when the factory is built and are the only
 * state it holds.
 */
package com.norvezo.reader.bravarix.viewmodel;

import android.content.Context;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.system.ISystemEventService;
import com.norvezo.reader.bravarix.api.IBravaRixRepo;
import com.norvezo.syvivik.viewmodel.ISyviVikAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for BravaRixViewModel. Every get() builds a new view model from the five providers,
 * so no instance is kept here.
 */
public final class BravaRixViewModel_Factory implements Factory<BravaRixViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<IBravaRixRepo> bravaRixRepoProvider;

  private final Provider<ISystemEventService> systemEventServiceProvider;

  private final Provider<IGisSettingsService> gisServiceProvider;

  private final Provider<ISyviVikAdapter> iMenuBroadcastProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is built until get() runs.
   */
  public BravaRixViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<IBravaRixRepo> bravaRixRepoProvider,
      Provider<ISystemEventService> systemEventServiceProvider,
      Provider<IGisSettingsService> gisServiceProvider,
      Provider<ISyviVikAdapter> iMenuBroadcastProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.bravaRixRepoProvider = bravaRixRepoProvider;
    this.systemEventServiceProvider = systemEventServiceProvider;
    this.gisServiceProvider = gisServiceProvider;
    this.iMenuBroadcastProvider = iMenuBroadcastProvider;
  }

  @Override
  public BravaRixViewModel get() {
    // Each provider's get() is called once per view model, in the order of newInstance's
    // parameters. Whether a dependency is shared or fresh depends on that provider's own scoping,
    // not on this factory.
    return newInstance(applicationContextProvider.get(), bravaRixRepoProvider.get(), systemEventServiceProvider.get(), gisServiceProvider.get(), iMenuBroadcastProvider.get());
  }

  /**
   * Checks nothing, so a null provider only shows up as a NullPointerException when get() later
   * calls it.
   */
  public static BravaRixViewModel_Factory create(
      Provider<Context> applicationContextProvider, Provider<IBravaRixRepo> bravaRixRepoProvider,
      Provider<ISystemEventService> systemEventServiceProvider,
      Provider<IGisSettingsService> gisServiceProvider,
      Provider<ISyviVikAdapter> iMenuBroadcastProvider) {
    return new BravaRixViewModel_Factory(applicationContextProvider, bravaRixRepoProvider, systemEventServiceProvider, gisServiceProvider, iMenuBroadcastProvider);
  }

  /**
   * Builds the view model directly without providers. The argument order must match the
   * BravaRixViewModel constructor.
   */
  public static BravaRixViewModel newInstance(Context applicationContext, IBravaRixRepo bravaRixRepo,
      ISystemEventService systemEventService, IGisSettingsService gisService,
      ISyviVikAdapter iMenuBroadcast) {
    return new BravaRixViewModel(applicationContext, bravaRixRepo, systemEventService, gisService, iMenuBroadcast);
  }
}
