/*
 * Registers RadianConfigurationViewModel in Dagger's ViewModel multibinding map under a lazy class
 * key. BindsModule maps that key to the view model, and KeyModule maps the same key to true.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RadianConfigurationViewModel_HiltModules {
  private RadianConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RadianConfigurationViewModel.class)
    public abstract ViewModel binds(RadianConfigurationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RadianConfigurationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
