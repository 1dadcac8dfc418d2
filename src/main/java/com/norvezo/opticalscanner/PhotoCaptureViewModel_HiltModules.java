package com.norvezo.opticalscanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhotoCaptureViewModel_HiltModules {
  private PhotoCaptureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(PhotoCaptureViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(PhotoCaptureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhotoCaptureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
