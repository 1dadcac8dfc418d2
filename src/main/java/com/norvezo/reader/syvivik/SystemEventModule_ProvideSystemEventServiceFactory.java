/*
 * Dagger factory that exposes a SystemEventService as ISystemEventService by passing it through
 * SystemEventModule.INSTANCE.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.system.ISystemEventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SystemEventModule_ProvideSystemEventServiceFactory implements Factory<ISystemEventService> {
  private final Provider<SystemEventService> systemEventListenerProvider;

  public SystemEventModule_ProvideSystemEventServiceFactory(
      Provider<SystemEventService> systemEventListenerProvider) {
    this.systemEventListenerProvider = systemEventListenerProvider;
  }

  @Override
  public ISystemEventService get() {
    // A service is taken from the provider on each call, then handed to the module.
    return provideSystemEventService(systemEventListenerProvider.get());
  }

  public static SystemEventModule_ProvideSystemEventServiceFactory create(
      Provider<SystemEventService> systemEventListenerProvider) {
    return new SystemEventModule_ProvideSystemEventServiceFactory(systemEventListenerProvider);
  }

  public static ISystemEventService provideSystemEventService(
      SystemEventService systemEventListener) {
    // Throws if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(SystemEventModule.INSTANCE.provideSystemEventService(systemEventListener));
  }
}
