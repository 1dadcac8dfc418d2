package com.norvezo.reader.tortetix.locator

import android.location.Location
import app.db.dao.RouteItemEntity

class LocationRadiusFilter(
	private val location: Location,
	private val radiusMeters: Double,
) : (RouteItemEntity) -> Boolean {
	/**
	 * Points exactly on the radius are kept; getDistanceTo takes longitude before latitude.
	 */
	override fun invoke(routeItemEntity: RouteItemEntity): Boolean = routeItemEntity.getDistanceTo(
		location.longitude,
		location.latitude,
	) <= radiusMeters
}
