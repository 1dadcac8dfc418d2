/*
 * Supplies LorsaRelViewModel objects to Dagger from four dependencies: an Android Context, a
 * SavedStateHandle, an IRadioReadingService and an IReaderPhotoRepo. The providers sit in final
 * fields; get() asks each one for a value and hands the results to newInstance, which calls the
 * view model constructor directly. create() is a static shortcut for the constructor, and
 * newInstance accepts already resolved values without going through providers.
 */
package com.norvezo.syvivik.activity.hardware;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.syvivik.domain.wirelessreading.IRadioReadingService;
import com.norvezo.syvivik.viewmodel.injected.IReaderPhotoRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for LorsaRelViewModel; every get() builds a new instance from fresh provider
 * values.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LorsaRelViewModel_Factory implements Factory<LorsaRelViewModel> {
  // Providers are read only in get(), so each provider's own scoping decides whether repeated view
  // models share a Context or repository.
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IRadioReadingService> radioReadingServiceProvider;

  private final Provider<IReaderPhotoRepo> readingPhotoRepoProvider;

  public LorsaRelViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IRadioReadingService> radioReadingServiceProvider,
      Provider<IReaderPhotoRepo> readingPhotoRepoProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.radioReadingServiceProvider = radioReadingServiceProvider;
    this.readingPhotoRepoProvider = readingPhotoRepoProvider;
  }

  @Override
  public LorsaRelViewModel get() {
    // Values are fetched in newInstance's parameter order; because all four types differ, a
    // misordered argument fails to compile rather than silently swapping dependencies.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), radioReadingServiceProvider.get(), readingPhotoRepoProvider.get());
  }

  public static LorsaRelViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IRadioReadingService> radioReadingServiceProvider,
      Provider<IReaderPhotoRepo> readingPhotoRepoProvider) {
    return new LorsaRelViewModel_Factory(contextProvider, savedStateHandleProvider, radioReadingServiceProvider, readingPhotoRepoProvider);
  }

  public static LorsaRelViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, IRadioReadingService radioReadingService,
      IReaderPhotoRepo readingPhotoRepo) {
    // No null checks happen here; whatever the providers returned reaches the constructor
    // unchanged.
    return new LorsaRelViewModel(context, savedStateHandle, radioReadingService, readingPhotoRepo);
  }
}
