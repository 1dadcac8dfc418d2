/*
 * Supplies route settings through a singleton module whose provide method builds a new
 * RouteSettingsService on each call.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IRouteSettingsService;

public final class RouteSettingsModule {
    public static final RouteSettingsModule INSTANCE = new RouteSettingsModule();

    public final IRouteSettingsService provideRouteSettingsService() {
        return new RouteSettingsService();
    }
}
