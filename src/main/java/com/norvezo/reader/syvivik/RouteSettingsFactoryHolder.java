/*
 * Keeps the one shared RouteSettingsFactory, created on this holder's first initialisation.
 */
package com.norvezo.reader.syvivik;

public abstract class RouteSettingsFactoryHolder {
    public static final RouteSettingsFactory routeSettingsFactory = new RouteSettingsFactory();
}
