/*
 * Holds a location, a search radius and the route items selected around them.
 */
package com.norvezo.reader.tortetix.locator

import android.location.Location
import app.db.RouteItem

data class BackgroundMaster5Candidates(
	val location: Location,
	val radiusMeters: Double,
	val routeItems: List<RouteItem>,
)
