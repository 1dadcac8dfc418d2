/*
 * Dagger factory that builds a GroupSkipViewModel from a SavedStateHandle and an
 * IGisSettingsService. get() pulls one value from each provider on every call and passes them to
 * newInstance, so each call yields a new view model. create() only wraps the providers, and
 * newInstance builds one from values the caller already holds.
 */
package com.norvezo.syvivik.activity;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.domain.IGisSettingsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GroupSkipViewModel_Factory implements Factory<GroupSkipViewModel> {
  private final Provider<SavedStateHandle> savedInstanceStateProvider;

  private final Provider<IGisSettingsService> gisSettingsServiceProvider;

  public GroupSkipViewModel_Factory(Provider<SavedStateHandle> savedInstanceStateProvider,
      Provider<IGisSettingsService> gisSettingsServiceProvider) {
    this.savedInstanceStateProvider = savedInstanceStateProvider;
    this.gisSettingsServiceProvider = gisSettingsServiceProvider;
  }

  @Override
  public GroupSkipViewModel get() {
    // Provider values are fetched in the same order as newInstance's parameters, first the saved
    // state, then the settings service.
    return newInstance(savedInstanceStateProvider.get(), gisSettingsServiceProvider.get());
  }

  public static GroupSkipViewModel_Factory create(
      Provider<SavedStateHandle> savedInstanceStateProvider,
      Provider<IGisSettingsService> gisSettingsServiceProvider) {
    return new GroupSkipViewModel_Factory(savedInstanceStateProvider, gisSettingsServiceProvider);
  }

  public static GroupSkipViewModel newInstance(SavedStateHandle savedInstanceState,
      IGisSettingsService gisSettingsService) {
    return new GroupSkipViewModel(savedInstanceState, gisSettingsService);
  }
}
