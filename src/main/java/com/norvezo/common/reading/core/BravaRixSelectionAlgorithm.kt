/*
 * Picks a result of type T from route items around a location within a radius, or returns null.
 */
package com.norvezo.common.reading.core

import app.db.RouteItem
import android.location.Location

interface BravaRixSelectionAlgorithm<T> {
    fun select(location: Location, routeItems: Collection<RouteItem>, radiusMeters: Double): T?
}
