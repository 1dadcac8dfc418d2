/*
 * Holds one master5 search's center, radius and accepted items.
 */
package app.route

import android.location.Location
import app.db.RouteItem

internal data class BackgroundMaster5CandidateSnapshot(
    val location: Location,
    val radiusMeters: Double,
    val routeItems: List<RouteItem>,
)
