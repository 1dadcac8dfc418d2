/*
 * Supplies IRouteConfig from RouteConfigurationModule.INSTANCE.provideRouteConfig; with no inputs,
 * create() always returns the same lazily built factory.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.formdata.IRouteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteConfigurationModule_ProvideRouteConfigFactory implements Factory<IRouteConfig> {
  @Override
  public IRouteConfig get() {
    // Each get() calls the module method again; whether the config object is shared depends on
    // that method.
    return provideRouteConfig();
  }

  public static RouteConfigurationModule_ProvideRouteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRouteConfig provideRouteConfig() {
    return Preconditions.checkNotNullFromProvides(RouteConfigurationModule.INSTANCE.provideRouteConfig());
  }

  private static final class InstanceHolder {
    static final RouteConfigurationModule_ProvideRouteConfigFactory INSTANCE = new RouteConfigurationModule_ProvideRouteConfigFactory();
  }
}
