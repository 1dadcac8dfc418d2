/*
 * Dagger factory that builds the safeguard zone client from a Context provider by delegating to
 * SafeguardZoneClientModule.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SafeguardZoneClientFactory implements Factory<SafeguardZoneMonitorServiceClient> {
  public final Provider<Context> contextProvider;

  public SafeguardZoneClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SafeguardZoneMonitorServiceClient get() {
    // Calls the provider and the module on every get, and keeps no result here.
    return provideClient$app(contextProvider.get());
  }

  public static SafeguardZoneClientFactory create(Provider<Context> contextProvider) {
    return new SafeguardZoneClientFactory(contextProvider);
  }

  public static SafeguardZoneMonitorServiceClient provideClient$app(
      Context context) {
    // Throws NullPointerException if the module returns null, so get never hands out a null
    // client.
    return Preconditions.checkNotNullFromProvides(
        SafeguardZoneClientModule.INSTANCE.provideClient$app(context));
  }
}
