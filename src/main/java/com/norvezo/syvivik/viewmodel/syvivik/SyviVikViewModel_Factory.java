/*
 * Supplies SyviVikViewModel instances to Dagger. The constructor stores eleven providers, one for
 * each view-model dependency. get() asks each provider for a value in a fixed order and passes the
 * results to newInstance, which calls the SyviVikViewModel constructor. create() forwards to the
 * constructor, so callers can build the factory without calling new. Every path keeps one argument
 * order, from the Context through to the SavedStateHandle, and that order must match the view
 * model's constructor parameters.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.IRouteSequenceReadable;
import com.norvezo.domain.system.IDriveByEventService;
import com.norvezo.syvivik.domain.wirelessreading.IRadioReadingService;
import com.norvezo.syvivik.viewmodel.ISyviVikAdapter;
import com.norvezo.syvivik.viewmodel.injected.IGarraLinRepo;
import com.norvezo.syvivik.viewmodel.injected.IReaderPhotoRepo;
import com.norvezo.syvivik.viewmodel.injected.ISyviVikRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SyviVikViewModel from eleven providers. Nothing is cached here: each get() asks
 * every provider again, so any scoping comes from the providers themselves.
 */
public final class SyviVikViewModel_Factory implements Factory<SyviVikViewModel> {
  /**
   * Supplies the Context that the view model takes as its first constructor argument.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ISyviVikRepo> iSyviVikRepoProvider;

  private final Provider<IReaderPhotoRepo> iReaderPhotoRepoProvider;

  private final Provider<IRadioReadingService> iRadioReadingServiceProvider;

  private final Provider<ISyviVikAdapter> iSyviVikAdapterProvider;

  private final Provider<IInstrumentationService> instrumentationServiceProvider;

  private final Provider<IDriveByEventService> iDriveByEventServiceProvider;

  /**
   * Has the same IGarraLinRepo type that GarraLinViewModel_Factory uses. Whether both view models
   * get one shared repository depends on the scope of the provider passed in, not on this class.
   */
  private final Provider<IGarraLinRepo> garraLinRepoProvider;

  private final Provider<IGisSettingsService> iGisSettingsServiceProvider;

  private final Provider<IRouteSequenceReadable> iRouteSequenceReadableProvider;

  /**
   * Supplies the SavedStateHandle, which comes last here. GarraLinViewModel_Factory passes it
   * first, so the two constructors differ in where this argument goes.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. The fields are final, so the set of providers can't change after construction.
   */
  public SyviVikViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<ISyviVikRepo> iSyviVikRepoProvider,
      Provider<IReaderPhotoRepo> iReaderPhotoRepoProvider,
      Provider<IRadioReadingService> iRadioReadingServiceProvider,
      Provider<ISyviVikAdapter> iSyviVikAdapterProvider,
      Provider<IInstrumentationService> instrumentationServiceProvider,
      Provider<IDriveByEventService> iDriveByEventServiceProvider,
      Provider<IGarraLinRepo> garraLinRepoProvider,
      Provider<IGisSettingsService> iGisSettingsServiceProvider,
      Provider<IRouteSequenceReadable> iRouteSequenceReadableProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.iSyviVikRepoProvider = iSyviVikRepoProvider;
    this.iReaderPhotoRepoProvider = iReaderPhotoRepoProvider;
    this.iRadioReadingServiceProvider = iRadioReadingServiceProvider;
    this.iSyviVikAdapterProvider = iSyviVikAdapterProvider;
    this.instrumentationServiceProvider = instrumentationServiceProvider;
    this.iDriveByEventServiceProvider = iDriveByEventServiceProvider;
    this.garraLinRepoProvider = garraLinRepoProvider;
    this.iGisSettingsServiceProvider = iGisSettingsServiceProvider;
    this.iRouteSequenceReadableProvider = iRouteSequenceReadableProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SyviVikViewModel get() {
    // All eleven providers are called on every get(), left to right in parameter order, before the
    // constructor runs. If one throws, the providers after it are not called and no view model is
    // built. Because newInstance always uses new, two get() calls return two distinct view models,
    // even when the providers return shared dependencies.
    return newInstance(applicationContextProvider.get(), iSyviVikRepoProvider.get(), iReaderPhotoRepoProvider.get(), iRadioReadingServiceProvider.get(), iSyviVikAdapterProvider.get(), instrumentationServiceProvider.get(), iDriveByEventServiceProvider.get(), garraLinRepoProvider.get(), iGisSettingsServiceProvider.get(), iRouteSequenceReadableProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes the same eleven providers in the same order as the constructor and just forwards them.
   */
  public static SyviVikViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ISyviVikRepo> iSyviVikRepoProvider,
      Provider<IReaderPhotoRepo> iReaderPhotoRepoProvider,
      Provider<IRadioReadingService> iRadioReadingServiceProvider,
      Provider<ISyviVikAdapter> iSyviVikAdapterProvider,
      Provider<IInstrumentationService> instrumentationServiceProvider,
      Provider<IDriveByEventService> iDriveByEventServiceProvider,
      Provider<IGarraLinRepo> garraLinRepoProvider,
      Provider<IGisSettingsService> iGisSettingsServiceProvider,
      Provider<IRouteSequenceReadable> iRouteSequenceReadableProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SyviVikViewModel_Factory(applicationContextProvider, iSyviVikRepoProvider, iReaderPhotoRepoProvider, iRadioReadingServiceProvider, iSyviVikAdapterProvider, instrumentationServiceProvider, iDriveByEventServiceProvider, garraLinRepoProvider, iGisSettingsServiceProvider, iRouteSequenceReadableProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds every dependency build the view model directly. Argument
   * order follows the SyviVikViewModel constructor.
   */
  public static SyviVikViewModel newInstance(Context applicationContext,
      ISyviVikRepo iSyviVikRepo, IReaderPhotoRepo iReaderPhotoRepo,
      IRadioReadingService iRadioReadingService, ISyviVikAdapter iSyviVikAdapter,
      IInstrumentationService instrumentationService, IDriveByEventService iDriveByEventService,
      IGarraLinRepo garraLinRepo, IGisSettingsService iGisSettingsService,
      IRouteSequenceReadable iRouteSequenceReadable, SavedStateHandle savedStateHandle) {
    // Each argument goes into the same position it arrived in. Reordering the SyviVikViewModel
    // constructor parameters means changing this call, the newInstance signature and the get()
    // call together.
    return new SyviVikViewModel(applicationContext, iSyviVikRepo, iReaderPhotoRepo, iRadioReadingService, iSyviVikAdapter, instrumentationService, iDriveByEventService, garraLinRepo, iGisSettingsService, iRouteSequenceReadable, savedStateHandle);
  }
}
