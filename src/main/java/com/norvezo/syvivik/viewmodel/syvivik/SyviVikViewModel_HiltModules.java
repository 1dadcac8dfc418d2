package com.norvezo.syvivik.viewmodel.syvivik;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SyviVikViewModel_HiltModules {
  private SyviVikViewModel_HiltModules() {}

  /**
   * Registers the SyviVikViewModel class key with the value true so the class can be looked
   * up.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SyviVikViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Supplies the view model instance under the same class key that KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SyviVikViewModel.class)
    public abstract ViewModel binds(SyviVikViewModel viewModel);
  }
}
