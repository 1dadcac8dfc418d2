/*
 * Builds ReviewAndSavePhotoViewModel objects from four providers: saved state, a Context, a reader
 * photo repository and a route configuration. The constructor stores them, get pulls one value
 * from each and passes them to newInstance, and newInstance calls the view model constructor in
 * that same order. No other state is kept, so each get returns a new view model.
 */
package com.norvezo.syvivik.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norvezo.syvivik.domain.formdata.IRouteConfig;
import com.norvezo.syvivik.viewmodel.injected.IReaderPhotoRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewAndSavePhotoViewModel_Factory implements Factory<ReviewAndSavePhotoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Its value is passed as the view model's applicationContext argument.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<IReaderPhotoRepo> photoModuleProvider;

  private final Provider<IRouteConfig> routeConfigProvider;

  public ReviewAndSavePhotoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider,
      Provider<IReaderPhotoRepo> photoModuleProvider,
      Provider<IRouteConfig> routeConfigProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.photoModuleProvider = photoModuleProvider;
    this.routeConfigProvider = routeConfigProvider;
  }

  @Override
  public ReviewAndSavePhotoViewModel get() {
    // Argument order matches newInstance and the view model constructor, with saved state first,
    // then context, photo repository and route config.
    return newInstance(savedStateHandleProvider.get(), applicationContextProvider.get(), photoModuleProvider.get(), routeConfigProvider.get());
  }

  public static ReviewAndSavePhotoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider,
      Provider<IReaderPhotoRepo> photoModuleProvider,
      Provider<IRouteConfig> routeConfigProvider) {
    return new ReviewAndSavePhotoViewModel_Factory(savedStateHandleProvider, applicationContextProvider, photoModuleProvider, routeConfigProvider);
  }

  /**
   * Static entry for callers that already hold the four dependencies and need no providers.
   */
  public static ReviewAndSavePhotoViewModel newInstance(SavedStateHandle savedStateHandle,
      Context applicationContext, IReaderPhotoRepo photoModule, IRouteConfig routeConfig) {
    return new ReviewAndSavePhotoViewModel(savedStateHandle, applicationContext, photoModule, routeConfig);
  }
}
