/*
 * Supplies IRouteSequenceReadable via RouteSequenceModule.INSTANCE.provideSequenceReadable; having
 * no dependencies, the factory is a single instance created on the first create().
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IRouteSequenceReadable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteSequenceModule_ProvideSequenceReadableFactory implements Factory<IRouteSequenceReadable> {
  @Override
  public IRouteSequenceReadable get() {
    // No result is cached, so each call goes back to the module method.
    return provideSequenceReadable();
  }

  public static RouteSequenceModule_ProvideSequenceReadableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRouteSequenceReadable provideSequenceReadable() {
    return Preconditions.checkNotNullFromProvides(RouteSequenceModule.INSTANCE.provideSequenceReadable());
  }

  /**
   * The holder delays creating the factory until its first use.
   */
  private static final class InstanceHolder {
    static final RouteSequenceModule_ProvideSequenceReadableFactory INSTANCE = new RouteSequenceModule_ProvideSequenceReadableFactory();
  }
}
