/*
 * Answers a radius query with an axis-aligned box built around the location's UTM easting and
 * northing, then delegates to findMetersIn; no distance check is done here.
 */
package app.route

import android.location.Location
import app.db.RouteItem
import com.norvezo.common.geo.UTMCoordinate
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.quadtree.AABB
import kotlin.math.ceil

internal fun UnfilteredRouteItems.findMetersInCircle(
    location: Location,
    radiusMeters: Double,
): List<RouteItem> {
    val utmCoordinate = UTMCoordinate.fromAndroidLocation(location)
    // Rounds the radius up and truncates the coordinates, so 12.1 m becomes 13.
    val roundedRadiusMeters = ceil(radiusMeters).toInt()

    val droppedAABB = AABB.Builder()
        .fromCenter(
            utmCoordinate.easting.toInt(),
            utmCoordinate.northing.toInt(),
            roundedRadiusMeters,
        )
        .build()

    return findMetersIn(
        droppedAABB,
    )
}
