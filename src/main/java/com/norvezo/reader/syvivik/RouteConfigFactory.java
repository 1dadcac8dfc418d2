package com.norvezo.reader.syvivik;

import app.fieldwork.data.PhotoCategoryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() returns the one shared holder instance rather than a new factory.
 */
public final class RouteConfigFactory implements Factory {
  @Override
  public PhotoCategoryConfig get() {
    return provideRouteConfig();
  }

  public static RouteConfigFactory create() {
    return RouteConfigFactoryHolder.factory;
  }

  public static PhotoCategoryConfig provideRouteConfig() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RouteConfigModule.INSTANCE.provideRouteConfig());
  }
}
