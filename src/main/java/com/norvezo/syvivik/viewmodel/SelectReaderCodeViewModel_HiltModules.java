/*
 * Places SelectReaderCodeViewModel in two class-keyed map multibindings: BindsModule maps the key
 * to the injected view model typed as ViewModel, and KeyModule maps the same key to a boolean.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectReaderCodeViewModel_HiltModules {
  private SelectReaderCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectReaderCodeViewModel.class)
    public abstract ViewModel binds(SelectReaderCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectReaderCodeViewModel.class)
    public static boolean provide() {
      // A fixed true; the presence of the entry under the class key is what counts.
      return true;
    }
  }
}
