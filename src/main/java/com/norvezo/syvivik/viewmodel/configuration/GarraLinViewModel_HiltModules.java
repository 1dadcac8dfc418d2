/*
 * Adds GarraLinViewModel to two Dagger maps keyed lazily by its class: KeyModule puts the value
 * true into a Boolean map, and BindsModule puts the view model itself, typed as ViewModel, into a
 * ViewModel map.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GarraLinViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private GarraLinViewModel_HiltModules() {}

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(GarraLinViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(GarraLinViewModel.class)
    public abstract ViewModel binds(GarraLinViewModel viewModel);
  }
}
