/*
 * Dagger factory for IRouteConfig that asks the RouteConfigurationModule singleton on each call
 * and rejects a null result. create always returns the one shared instance from
 * RouteConfigFactoryHolder.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.formdata.IRouteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteConfigFactory implements Factory {
  @Override
  public IRouteConfig get() {
    return provideRouteConfig();
  }

  public static RouteConfigFactory create() {
    return RouteConfigFactoryHolder.factory;
  }

  public static IRouteConfig provideRouteConfig() {
    return Preconditions.checkNotNullFromProvides(RouteConfigurationModule.INSTANCE.provideRouteConfig());
  }
}
