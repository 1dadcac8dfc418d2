/*
 * Dagger factory that returns RouteSettingsModule's IRouteSettingsService on each get and rejects
 * null; create hands out the single instance kept in RouteSettingsFactoryHolder.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IRouteSettingsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteSettingsFactory implements Factory {
    @Override
    public IRouteSettingsService get() {
        return provideRouteSettingsService();
    }

    public static RouteSettingsFactory create() {
        return RouteSettingsFactoryHolder.routeSettingsFactory;
    }

    public static IRouteSettingsService provideRouteSettingsService() {
        return Preconditions.checkNotNullFromProvides(RouteSettingsModule.INSTANCE.provideRouteSettingsService());
    }
}
