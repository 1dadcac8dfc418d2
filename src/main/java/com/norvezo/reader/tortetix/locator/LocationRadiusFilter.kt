/*
 * Keeps a route item only when its distance to the given location is at most the radius, the
 * boundary included.
 */
package com.norvezo.reader.tortetix.locator

import android.location.Location
import app.db.RouteItem

class LocationRadiusFilter(
	private val location: Location,
	private val radiusMeters: Double,
) : (RouteItem) -> Boolean {
	override fun invoke(routeItemEntity: RouteItem): Boolean = routeItemEntity.getDistanceTo(
		location.longitude,
		location.latitude,
	) <= radiusMeters
}
