/*
 * Supplies IDriveByEventService to Dagger: get() pulls a SystemEventService from its provider and
 * hands it to DriveByEventModule.INSTANCE.provideDriveByEventListener, whose result must be
 * non-null.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.system.IDriveByEventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DriveByEventModule_ProvideDriveByEventListenerFactory implements Factory<IDriveByEventService> {
  private final Provider<SystemEventService> systemEventListenerProvider;

  public DriveByEventModule_ProvideDriveByEventListenerFactory(
      Provider<SystemEventService> systemEventListenerProvider) {
    this.systemEventListenerProvider = systemEventListenerProvider;
  }

  @Override
  public IDriveByEventService get() {
    // The provider is asked again on each call, so whether callers share one listener depends on
    // how that provider is scoped.
    return provideDriveByEventListener(systemEventListenerProvider.get());
  }

  public static DriveByEventModule_ProvideDriveByEventListenerFactory create(
      Provider<SystemEventService> systemEventListenerProvider) {
    return new DriveByEventModule_ProvideDriveByEventListenerFactory(systemEventListenerProvider);
  }

  public static IDriveByEventService provideDriveByEventListener(
      SystemEventService systemEventListener) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(DriveByEventModule.INSTANCE.provideDriveByEventListener(systemEventListener));
  }
}
