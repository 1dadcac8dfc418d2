/*
 * Supplies IRouteQueries by calling RouteQueriesModule.INSTANCE.provideIRouteQueries, which needs
 * no dependencies, so one factory object held in InstanceHolder is enough.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IRouteQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteQueriesModule_ProvideIRouteQueriesFactory implements Factory<IRouteQueries> {
  @Override
  public IRouteQueries get() {
    return provideIRouteQueries();
  }

  public static RouteQueriesModule_ProvideIRouteQueriesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRouteQueries provideIRouteQueries() {
    // checkNotNullFromProvides turns a null from the module into a thrown exception.
    return Preconditions.checkNotNullFromProvides(RouteQueriesModule.INSTANCE.provideIRouteQueries());
  }

  private static final class InstanceHolder {
    static final RouteQueriesModule_ProvideIRouteQueriesFactory INSTANCE = new RouteQueriesModule_ProvideIRouteQueriesFactory();
  }
}
