package com.norvezo.reader.bravarix.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BravaRixViewModel_HiltModules {
  private BravaRixViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds BravaRixViewModel to the ViewModel multibinding map under a lazy class key, so the map
     * keys on the class name string rather than the class object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BravaRixViewModel.class)
    public abstract ViewModel binds(BravaRixViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean entry under the same key only marks BravaRixViewModel as present. The value is
     * always true and carries nothing else.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BravaRixViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
