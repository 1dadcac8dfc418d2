/*
 * Finds metering route items near a position for three background reading modes, each taking its
 * location and radius from its own part of the profile. Every search goes through findMetersNear,
 * which asks for the items inside a square box around the point and then keeps those within the
 * exact radius. The master5 and michaelRac searches narrow that set further with
 * collection-method, drive-by and caller-predicate checks, while the radian search returns it as
 * is. The location provider is called again on each search.
 */
package com.norvezo.reader.tortetix.locator

import android.location.Location
import background.reading.isDriveByBackgroundCandidate
import app.db.RouteItem
import app.settings.TorteTixProfile
import com.norvezo.common.geo.UTMCoordinate
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.quadtree.AABB
import com.norvezo.reader.db.model.CollectionMethod
import kotlin.math.ceil

private typealias RouteItemPredicate = suspend (RouteItem) -> Boolean
private typealias LocationProvider = () -> Location?

class MeterLocationSearch(
	private val torteTixProfile: TorteTixProfile,
	private val unfilteredRouteItems: UnfilteredRouteItems,
	private val locationProvider: LocationProvider,
) {
	companion object {
		internal fun create(
			torteTixProfile: TorteTixProfile,
			unfilteredRouteItems: UnfilteredRouteItems,
			locationProvider: LocationProvider,
		) = MeterLocationSearch(
			torteTixProfile,
			unfilteredRouteItems,
			locationProvider,
		)
	}

	// Rejects non-meters first, then requires a master5 method that is also in cmSet, and drive-by
	// eligibility when the master5 profile is drive-by; the caller's predicate runs last, so it
	// only sees items that passed the cheaper checks.
	private suspend fun RouteItem.isMaster5Candidate(
		cmSet: Set<CollectionMethod>,
		routeItemPredicate: RouteItemPredicate,
	): Boolean {
		if (!isMeter) {
			return false
		}

		val collectionMethod = CollectionMethod.fromCmid(this.collectionMethod.toInt())
		return collectionMethod.isMaster5 &&
			collectionMethod in cmSet &&
			(!torteTixProfile.master5.isDriveBy || this.isDriveByBackgroundCandidate()) &&
			routeItemPredicate(this)
	}

	// Accepts WMBus or any master5 method, unlike the master5 check, which also demands membership
	// in a caller's set.
	private suspend fun RouteItem.isMichaelRacCandidate(
		routeItemPredicate: RouteItemPredicate,
	): Boolean {
		if (!isMeter) {
			return false
		}

		val collectionMethod = CollectionMethod.fromCmid(this.collectionMethod.toInt())
		return (collectionMethod == CollectionMethod.WMBus || collectionMethod.isMaster5) &&
			(!torteTixProfile.michaelRac.isDriveBy || this.isDriveByBackgroundCandidate()) &&
			routeItemPredicate(this)
	}

	suspend fun findMaster5Candidates(
		cmSet: Set<CollectionMethod>,
		routeItemPredicate: RouteItemPredicate,
	): BackgroundMaster5Candidates? {
		// Null means the profile yields no location; an empty item list is still returned as a
		// result.
		val location = master5Location() ?: return null
		val radiusMeters = master5RadiusMeters()
		val routeItems = findMetersNear(location, radiusMeters).filter {
			it.isMaster5Candidate(cmSet, routeItemPredicate)
		}

		return BackgroundMaster5Candidates(location, radiusMeters, routeItems)
	}

	suspend fun findMichaelRacMeters(
		routeItemPredicate: RouteItemPredicate,
		maxCount: Int,
	): List<RouteItem> {
		// With no location there is nothing to search, so the result is empty rather than null.
		val location = torteTixProfile.michaelRac.location(locationProvider())
			?: return emptyList()

		val radiusMeters = torteTixProfile.michaelRac.radius()
		val nearbyMeters = findMetersNear(location, radiusMeters)
		// maxCount must be at least 1 for the cap to hold: with 0 the size check never matches
		// after an add, and a negative value makes the capacity throw.
		val result = ArrayList<RouteItem>(minOf(nearbyMeters.size, maxCount))
		// Stops checking further meters once maxCount candidates were found
		for (routeItem in nearbyMeters) {
			if (routeItem.isMichaelRacCandidate(routeItemPredicate)) {
				result.add(routeItem)
				if (result.size == maxCount) {
					break
				}
			}
		}
		return result
	}

	fun findRadianMeters(): List<RouteItem> {
		val location = torteTixProfile.radian.location(locationProvider())
			?: return emptyList()

		return findMetersNear(location, torteTixProfile.radian.radius())
	}

	fun master5Location(): Location? = torteTixProfile.master5.location(locationProvider())

	fun master5RadiusMeters(): Double = torteTixProfile.master5.radius()

	// Two stages: a coarse box query, then the exact circular distance filter that removes items
	// in the box corners.
	fun findMetersNear(location: Location, radiusMeters: Double): List<RouteItem> {
		val queryCentre = UTMCoordinate.fromAndroidLocation(location)
		// UTM easting and northing are truncated to whole metres and the radius is rounded up, so
		// a radius of 12.3 gives a box size of 13.
		val aabb = AABB.Builder()
			.fromCenter(queryCentre.easting.toInt(), queryCentre.northing.toInt(), ceil(radiusMeters).toInt())
			.build()

		return unfilteredRouteItems.findMetersIn(aabb)
			.filter(LocationRadiusFilter(location, radiusMeters))
	}
}
