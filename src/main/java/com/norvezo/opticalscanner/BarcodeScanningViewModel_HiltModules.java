/*
 * Two Dagger modules keyed by the BarcodeScanningViewModel class: BindsModule puts the view model
 * into a ViewModel map under that key, and KeyModule puts true into a Boolean map under the same
 * key. Private constructors keep all three classes from being instantiated.
 */
package com.norvezo.opticalscanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BarcodeScanningViewModel_HiltModules {
  private BarcodeScanningViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(BarcodeScanningViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(BarcodeScanningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BarcodeScanningViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
