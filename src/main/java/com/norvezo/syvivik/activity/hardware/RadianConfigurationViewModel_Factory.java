/*
 * Dagger factory that builds RadianConfigurationViewModel objects from a SavedStateHandle, an
 * Android Context and an IGarraLinRepo. Each get() call asks all three providers for a value and
 * passes them to newInstance, which invokes the view model constructor, so every call yields a new
 * view model. create() only wraps the providers, and newInstance lets callers supply resolved
 * values directly.
 */
package com.norvezo.syvivik.activity.hardware;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.syvivik.viewmodel.injected.IGarraLinRepo;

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
public final class RadianConfigurationViewModel_Factory implements Factory<RadianConfigurationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IGarraLinRepo> garraLinRepoProvider;

  public RadianConfigurationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider,
      Provider<IGarraLinRepo> garraLinRepoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.garraLinRepoProvider = garraLinRepoProvider;
  }

  @Override
  public RadianConfigurationViewModel get() {
    // Values go in newInstance's order, saved state first, then context and repository, which
    // differs from LorsaRelViewModel_Factory's context-first order.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), garraLinRepoProvider.get());
  }

  public static RadianConfigurationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<IGarraLinRepo> garraLinRepoProvider) {
    return new RadianConfigurationViewModel_Factory(savedStateHandleProvider, contextProvider, garraLinRepoProvider);
  }

  public static RadianConfigurationViewModel newInstance(SavedStateHandle savedStateHandle,
      Context context, IGarraLinRepo garraLinRepo) {
    // Constructor argument order must stay aligned with RadianConfigurationViewModel's
    // constructor; no values are checked or transformed here.
    return new RadianConfigurationViewModel(savedStateHandle, context, garraLinRepo);
  }
}
