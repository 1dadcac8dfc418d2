/*
 * Registers GroupSkipViewModel in Dagger's ViewModel multibinding map under a lazy class key:
 * BindsModule maps the key to the view model, and KeyModule maps the same key to true.
 */
package com.norvezo.syvivik.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupSkipViewModel_HiltModules {
  /**
   * Private so no other class can instantiate this holder of the two modules.
   */
  private GroupSkipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupSkipViewModel.class)
    public abstract ViewModel binds(GroupSkipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupSkipViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
