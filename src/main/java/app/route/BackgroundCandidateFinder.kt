/*
 * Selects route items near a profile-defined center for three background reading profiles:
 * master5, radian and michaelRac. Each search passes the current location from locationProvider to
 * the profile, which returns a center or null, takes the profile's radius and queries
 * unfilteredRouteItems with findMetersInCircle. The master5 and michaelRac searches then keep only
 * meters of matching collection methods, apply the drive-by check when the profile asks for it,
 * and consult the caller's predicate last; the radian search returns the query result as is. The
 * location provider is called again on every search.
 */
package app.route

import android.location.Location
import app.settings.TorteTixProfile
import app.db.RouteItem
import background.reading.isDriveByBackgroundCandidate
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.reader.db.model.CollectionMethod

/**
 * Keeps no state beyond its three inputs; a null from locationProvider is handed to the profile
 * unchanged.
 */
internal class BackgroundCandidateFinder(
    private val torteTixProfile: TorteTixProfile,
    private val unfilteredRouteItems: UnfilteredRouteItems,
    private val locationProvider: () -> Location?,
) {
    fun master5Location(): Location? {
        // The profile may return null, which ends the search.
        return torteTixProfile.master5.location(
            location = locationProvider.invoke()
        )
    }

    fun master5RadiusMeters(): Double {
        return torteTixProfile.master5.radius()
    }

    /**
     * Returns null only when the profile yields no center; otherwise a snapshot, possibly with no
     * items, carrying the exact center and radius the items were selected with.
     */
    fun findMaster5CandidateSnapshot(
        isAttemptAllowed: (RouteItem) -> Boolean,
    ): BackgroundMaster5CandidateSnapshot? {
        val localMaster5Location: Location = master5Location() ?: return null

        val localMaster5RadiusMeters: Double = master5RadiusMeters()
        val metersInCircle: List<RouteItem> =
            unfilteredRouteItems.findMetersInCircle(
                location = localMaster5Location,
                radiusMeters = localMaster5RadiusMeters,
            )

        // Pre-sized to the query hit count, the most items that can survive filtering.
        val localRouteItems = ArrayList<RouteItem>(metersInCircle.size)
        for (routeItem: RouteItem in metersInCircle) {
            // The stored collection method is converted to Int before lookup; non-meters and
            // non-master5 methods are dropped.
            if (
                routeItem.isMeter &&
                CollectionMethod.fromCmid(routeItem.collectionMethod.toInt()).isMaster5
            ) {
                // With drive-by off, every master5 meter counts as a candidate here.
                val isDriveByCandidate: Boolean =
                    if (torteTixProfile.master5.isDriveBy) {
                        routeItem.isDriveByBackgroundCandidate()
                    } else {
                        true
                    }

                if (isDriveByCandidate) {
                    // Called last, only for items that passed the other filters.
                    if (isAttemptAllowed.invoke(routeItem)) {
                        localRouteItems.add(routeItem)
                    }
                }
            }
        }

        return BackgroundMaster5CandidateSnapshot(
            location = localMaster5Location,
            radiusMeters = localMaster5RadiusMeters,
            routeItems = localRouteItems,
        )
    }

    /**
     * Adds no isMeter, collection method, drive-by or attempt filter of its own, and returns an
     * empty list rather than null when there is no center.
     */
    fun findRadianMeters(): List<RouteItem> {
        val localProfile = torteTixProfile
        val localRadianLocation: Location =
            localProfile.radian.location(
                location = locationProvider.invoke()
            ) ?: return emptyList()

        val localRadianRadiusMeters: Double = localProfile.radian.radius()
        return unfilteredRouteItems.findMetersInCircle(
            location = localRadianLocation,
            radiusMeters = localRadianRadiusMeters,
        )
    }

    /**
     * Same pipeline as the master5 search but also accepts WMBus meters, returns a bare list and
     * yields an empty list when there is no center.
     */
    fun findMichaelRacMeters(
        isAttemptAllowed: (RouteItem) -> Boolean,
    ): List<RouteItem> {
        val localProfile = torteTixProfile
        val localMichaelRacLocation: Location =
            localProfile.michaelRac.location(
                location = locationProvider.invoke()
            ) ?: return emptyList()

        val localMichaelRacRadiusMeters: Double = localProfile.michaelRac.radius()
        val metersInCircle: List<RouteItem> =
            unfilteredRouteItems.findMetersInCircle(
                location = localMichaelRacLocation,
                radiusMeters = localMichaelRacRadiusMeters,
            )

        val localRouteItems = ArrayList<RouteItem>(metersInCircle.size)
        for (routeItem: RouteItem in metersInCircle) {
            if (!routeItem.isMeter) continue

            val collectionMethod = CollectionMethod.Companion.fromCmid(routeItem.collectionMethod.toInt())
            val isMichaelRacCandidate: Boolean =
                collectionMethod == CollectionMethod.WMBus || collectionMethod.isMaster5

            if (!isMichaelRacCandidate) continue

            val isDriveByCandidate: Boolean =
                if (localProfile.michaelRac.isDriveBy) {
                    routeItem.isDriveByBackgroundCandidate()
                } else {
                    true
                }

            if (!isDriveByCandidate) continue

            // Called last, only for items that passed the other filters.
            if (isAttemptAllowed.invoke(routeItem)) {
                localRouteItems.add(routeItem)
            }
        }

        return localRouteItems
    }

    /**
     * Plain factory that forwards its arguments to the constructor unchanged.
     */
    companion object {
        internal fun create(
            torteTixProfile: TorteTixProfile,
            unfilteredRouteItems: UnfilteredRouteItems,
            locationProvider: () -> Location?,
        ): BackgroundCandidateFinder {
            return BackgroundCandidateFinder(
                torteTixProfile = torteTixProfile,
                unfilteredRouteItems = unfilteredRouteItems,
                locationProvider = locationProvider,
            )
        }
    }
}
