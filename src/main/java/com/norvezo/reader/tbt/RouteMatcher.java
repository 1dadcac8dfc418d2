/*
 * Matches a location to a leg and step of a directions route, and tells whether that location lies
 * off the route.
 */
package com.norvezo.reader.tbt;

import android.location.Location;

import app.navigation.route.DirectionsRoute;

public interface RouteMatcher {
    RouteLocation attemptMatchToRoute(Location location, int legIndex, int stepIndex, DirectionsRoute directionsRoute);

    boolean isCurrentlyOffRoute(Location location, int legIndex, int stepIndex, DirectionsRoute directionsRoute);
}
