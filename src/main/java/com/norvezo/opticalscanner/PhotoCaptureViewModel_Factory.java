package com.norvezo.opticalscanner;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoCaptureViewModel_Factory implements Factory<PhotoCaptureViewModel> {
  private final Provider<Context> applicationContextProvider;

  public PhotoCaptureViewModel_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PhotoCaptureViewModel get() {
    return newInstance(applicationContextProvider.get());
  }

  public static PhotoCaptureViewModel_Factory create(Provider<Context> applicationContextProvider) {
    return new PhotoCaptureViewModel_Factory(applicationContextProvider);
  }

  public static PhotoCaptureViewModel newInstance(Context applicationContext) {
    return new PhotoCaptureViewModel(applicationContext);
  }
}
