/*
 * Builds MeterGpsViewModel objects. The constructor keeps a settings-service provider and a
 * saved-state provider, and get pulls one value from each and passes both to newInstance, which
 * calls the view model constructor.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.domain.IGisSettingsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MeterGpsViewModel_Factory implements Factory<MeterGpsViewModel> {
  private final Provider<IGisSettingsService> gisSettingsServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MeterGpsViewModel_Factory(Provider<IGisSettingsService> gisSettingsServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.gisSettingsServiceProvider = gisSettingsServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MeterGpsViewModel get() {
    // A new view model comes back on every call; whether the two dependencies are shared depends
    // on the providers, since this class caches nothing.
    return newInstance(gisSettingsServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static MeterGpsViewModel_Factory create(
      Provider<IGisSettingsService> gisSettingsServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MeterGpsViewModel_Factory(gisSettingsServiceProvider, savedStateHandleProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static MeterGpsViewModel newInstance(IGisSettingsService gisSettingsService,
      androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return new MeterGpsViewModel(gisSettingsService, savedStateHandle);
  }
}
