/*
 * Builds a RadioReadingModule for injection from an ISelnoTecManager taken from the provider,
 * delegating to provideServiceInternal on the module's shared INSTANCE.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RadioReadingModuleFactory implements Factory<RadioReadingModule> {
  public final Provider provider;

  public RadioReadingModuleFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public RadioReadingModule get() {
    return provideServiceInternal((ISelnoTecManager) provider.get());
  }

  public static RadioReadingModuleFactory create(Provider provider) {
    return new RadioReadingModuleFactory(provider);
  }

  public static RadioReadingModule provideServiceInternal(ISelnoTecManager manager) {
    // A null from the module method makes this throw NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(RadioReadingModule.INSTANCE.provideServiceInternal(manager));
  }
}
