/*
 * Supplies GarraLinViewModel instances to Dagger: get() pulls a SavedStateHandle and an
 * IGarraLinRepo from the two held providers and hands them to newInstance, which calls the view
 * model constructor with them in that order.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.syvivik.viewmodel.injected.IGarraLinRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a GarraLinViewModel from two providers. Nothing is cached here: each get() asks
 * both providers again.
 */
public final class GarraLinViewModel_Factory implements Factory<GarraLinViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IGarraLinRepo> garraLinRepoProvider;

  public GarraLinViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IGarraLinRepo> garraLinRepoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.garraLinRepoProvider = garraLinRepoProvider;
  }

  @Override
  public GarraLinViewModel get() {
    // Java evaluates arguments left to right, so the SavedStateHandle provider is asked before the
    // repository provider; if the first one throws, the second is never called and no view model
    // is built.
    return newInstance(savedStateHandleProvider.get(), garraLinRepoProvider.get());
  }

  public static GarraLinViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IGarraLinRepo> garraLinRepoProvider) {
    return new GarraLinViewModel_Factory(savedStateHandleProvider, garraLinRepoProvider);
  }

  public static GarraLinViewModel newInstance(SavedStateHandle savedStateHandle,
      IGarraLinRepo garraLinRepo) {
    return new GarraLinViewModel(savedStateHandle, garraLinRepo);
  }
}
