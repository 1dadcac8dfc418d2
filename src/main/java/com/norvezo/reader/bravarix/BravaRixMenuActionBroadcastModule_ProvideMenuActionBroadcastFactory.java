/*
 * Supplies the menu action broadcast adapter: get() and the static provider both ask the module's
 * single INSTANCE for it and reject a null result, while create() hands out one factory object
 * held in a lazily loaded holder class.
 */
package com.norvezo.reader.bravarix;

import com.norvezo.syvivik.viewmodel.ISyviVikAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ISyviVikAdapter from the single BravaRixMenuActionBroadcastModule instance.
 */
public final class BravaRixMenuActionBroadcastModule_ProvideMenuActionBroadcastFactory implements Factory<ISyviVikAdapter> {
  @Override
  public ISyviVikAdapter get() {
    return provideMenuActionBroadcast();
  }

  public static BravaRixMenuActionBroadcastModule_ProvideMenuActionBroadcastFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISyviVikAdapter provideMenuActionBroadcast() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null adapter.
    return Preconditions.checkNotNullFromProvides(BravaRixMenuActionBroadcastModule.INSTANCE.provideMenuActionBroadcast());
  }

  private static final class InstanceHolder {
    static final BravaRixMenuActionBroadcastModule_ProvideMenuActionBroadcastFactory INSTANCE = new BravaRixMenuActionBroadcastModule_ProvideMenuActionBroadcastFactory();
  }
}
