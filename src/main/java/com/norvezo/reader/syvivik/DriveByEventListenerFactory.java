/*
 * Supplies an IDriveByEventService for dependency injection by taking a SystemEventService from
 * the stored provider and passing it to DriveByEventModule's provider method, rejecting a null
 * result.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.system.IDriveByEventService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DriveByEventListenerFactory implements Factory<IDriveByEventService> {
  public final Provider provider;

  public DriveByEventListenerFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public IDriveByEventService get() {
    // The raw provider's value is cast on each call, so an object that is not a SystemEventService
    // throws ClassCastException.
    return provideDriveByEventListener((SystemEventService) provider.get());
  }

  public static DriveByEventListenerFactory create(Provider provider) {
    return new DriveByEventListenerFactory(provider);
  }

  public static IDriveByEventService provideDriveByEventListener(SystemEventService manager) {
    return Preconditions.checkNotNullFromProvides(DriveByEventModule.INSTANCE.provideDriveByEventListener(manager));
  }
}
