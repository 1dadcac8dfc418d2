/*
 * Builds LocateMeterViewModel objects for the dependency graph. The constructor stores three
 * providers, get pulls one value from each and hands them to newInstance, and newInstance calls
 * the view model constructor. The factory keeps no other state, so the providers decide whether
 * the settings service, route queries and saved state are shared or fresh.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.IRouteQueries;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocateMeterViewModel_Factory implements Factory<LocateMeterViewModel> {
  private final Provider<IGisSettingsService> gisSettingsServiceProvider;

  private final Provider<IRouteQueries> routeQueriesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocateMeterViewModel_Factory(
      Provider<IGisSettingsService> gisSettingsServiceProvider,
      Provider<IRouteQueries> routeQueriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.gisSettingsServiceProvider = gisSettingsServiceProvider;
    this.routeQueriesProvider = routeQueriesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocateMeterViewModel get() {
    // Each call reads the providers in the order the view model constructor takes its arguments
    // and returns a new view model; nothing is cached here.
    return newInstance(gisSettingsServiceProvider.get(), routeQueriesProvider.get(), savedStateHandleProvider.get());
  }

  public static LocateMeterViewModel_Factory create(
      Provider<IGisSettingsService> gisSettingsServiceProvider,
      Provider<IRouteQueries> routeQueriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocateMeterViewModel_Factory(gisSettingsServiceProvider, routeQueriesProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so it can be called without building a factory.
   */
  public static LocateMeterViewModel newInstance(IGisSettingsService gisSettingsService,
      IRouteQueries routeQueries, androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return new LocateMeterViewModel(gisSettingsService, routeQueries, savedStateHandle);
  }
}
