/*
 * Dagger factory that turns the client supplied by its provider into an
 * ISafeguardZoneMonitorController through SafeguardZoneMonitorModule, so the controller is built
 * around whatever client the provider hands out.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import com.norvezo.domain.ISafeguardZoneMonitorController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SafeguardZoneControllerFactory implements Factory<ISafeguardZoneMonitorController> {
  public final Provider<SafeguardZoneMonitorServiceClient> clientProvider;

  public SafeguardZoneControllerFactory(Provider<SafeguardZoneMonitorServiceClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ISafeguardZoneMonitorController get() {
    // Each get fetches the client again and asks the module for a new controller; no result is
    // kept here.
    return provideController$app(clientProvider.get());
  }

  public static SafeguardZoneControllerFactory create(
      Provider<SafeguardZoneMonitorServiceClient> clientProvider) {
    return new SafeguardZoneControllerFactory(clientProvider);
  }

  public static ISafeguardZoneMonitorController provideController$app(
      SafeguardZoneMonitorServiceClient client) {
    // A null from the module becomes a NullPointerException instead of a null controller.
    return Preconditions.checkNotNullFromProvides(
        SafeguardZoneMonitorModule.INSTANCE.provideController$app(client));
  }
}
