/*
 * Dagger factory for BarcodeScanningViewModel that holds providers for the application Context and
 * the SavedStateHandle and builds the view model from their current values. create wraps the two
 * providers, get resolves them, and newInstance calls the constructor directly.
 */
package com.norvezo.opticalscanner;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BarcodeScanningViewModel_Factory implements Factory<BarcodeScanningViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BarcodeScanningViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BarcodeScanningViewModel get() {
    // Both providers are asked on every call and a new view model is built each time; the factory
    // keeps no instance of its own.
    return newInstance(applicationContextProvider.get(), savedStateHandleProvider.get());
  }

  public static BarcodeScanningViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BarcodeScanningViewModel_Factory(applicationContextProvider, savedStateHandleProvider);
  }

  public static BarcodeScanningViewModel newInstance(Context applicationContext,
      SavedStateHandle savedStateHandle) {
    return new BarcodeScanningViewModel(applicationContext, savedStateHandle);
  }
}
