package com.norvezo.reader.syvivik;

import com.norvezo.domain.wirelessreading.IGroupReadingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupReadingServiceFactory implements Factory<IGroupReadingService> {
  public final Provider provider;

  public GroupReadingServiceFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public IGroupReadingService get() {
    // The raw Provider is cast on every get(), so it must supply an ISelnoTecManager or a
    // ClassCastException is thrown.
    return provideGroupReadingService((ISelnoTecManager) provider.get());
  }

  public static GroupReadingServiceFactory create(Provider provider) {
    return new GroupReadingServiceFactory(provider);
  }

  public static IGroupReadingService provideGroupReadingService(
      ISelnoTecManager selnoTecManager) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(RadioReadingModule.INSTANCE.provideGroupReadingService(selnoTecManager));
  }
}
