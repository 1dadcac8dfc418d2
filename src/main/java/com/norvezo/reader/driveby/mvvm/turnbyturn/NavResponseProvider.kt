/*
 * Decides whether a stored navigation response can be reused, and queues the jobs that load one,
 * fetch one from the network or record an exit. The three request methods send task objects to
 * NavRetrievalLock. Those tasks read responseDao, useGraphhopper and responseCallback back from
 * this provider and report results through responseCallback. probeForSuitableResponse instead runs
 * in the caller and sorts the most recent stored record into Forced, Optional or None.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.location.Location
import app.db.NavigationBoundsRecord
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.dao.NavigationResponseDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import org.maplibre.geojson.Point
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NavResponseProvider(val responseDao: NavigationResponseDao,
                          val useGraphhopper: Boolean,
                          val disabled: Boolean,
                          val responseCallback: NavStateListener) {

    companion object {
        /**
         * Shared with the task classes, which log through NavResponseProvider.log.
         */
        val log: Logger = LoggerFactory.getLogger(NavResponseProvider::class.java)
    }

    /**
     * Called by RequestFromNetworkTask when a response is an error; it logs a summary line first
     * and then the request body.
     */
    internal fun logErrorResponse(response: DirectionsResponse) {
        val errorMessage = "Navigation request failed. Code = ${response.code}, Message = ${response.message}, " +
                "Exception = ${response.networkingError}, Point at request = ${response.pointAtTimeOfRequest}"
        log.error(errorMessage)

        val requestBody = response.originRequestBody
        val splitSize = 3_000

        // Long bodies are logged in numbered chunks
        if (requestBody.length <= splitSize) {
            log.error("Navigation request body: $requestBody")
        } else {
            // For example, a 7,000-character body is logged as parts [0] and [1] of 3,000
            // characters each and part [2] of 1,000.
            val parts = requestBody.toList().chunked(splitSize)
            parts.forEachIndexed { index, part ->
                log.error("Navigation request body [${index}]: ${part.joinToString("")}")
            }
        }
    }

    // region Public Methods

    internal fun withinDistance(geometry:String, location: Location, distance: Double): Boolean {
        // Uses the same 6.0 argument as the Optional check in probeForSuitableResponse;
        // ExitNavigationTask calls this with a distance of 100.0.
        return TurnByTurnGeometry.withinDistanceToPolyline(geometry, 6.0, location.longitude, location.latitude, distance)
    }

    /**
     * Returns the number of new routing points built from the current unfiltered route items;
     * these are the same points RequestFromNetworkTask sends as waypoints.
     */
    public fun countMeters(includeAttemptedWireless: Boolean): Int {
        val itemsToRoute = Route.getUnfilteredRouteItems()
        val routingParametersForHomeLocation = RoutingParameters.provideRoutingParametersFor(itemsToRoute, includeAttemptedWireless, useGraphhopper)
        return routingParametersForHomeLocation.provideNewRoutingPoints().size
    }

    /**
     * The DAO writes happen later, inside the ExitNavigationTask coroutine, not during this call.
     */
    fun exitingNavigationAtPoint(location: Location, sessionState: TurnByTurnSessionState, pointer: RouteNavPointer) {

        NavRetrievalLock.send(
            ExitNavigationTask(sessionState, this, location, pointer)
        )
    }

    /**
     * Returns None when the provider is disabled, when no record is stored, when the location is
     * unknown or when neither proximity test passes; the tuple is non-null only for Forced and
     * Optional.
     */
    fun probeForSuitableResponse(itemsInScope: UnfilteredRouteItems,
                                includeAttemptedWireless: Boolean): MatchedLocalNavigationReference {

        if(disabled) {
            return MatchedLocalNavigationReference(MatchType.None, null)
        }

        val tupleMostRecent = responseDao.getMostRecentTuple()
        val location = ReaderLocationManager.location

        if (tupleMostRecent != null && location != null) {

            val expectedMeterCount = RoutingParameters.predictCountOfItems(
                itemsInScope.routeItemsArray, includeAttemptedWireless, useGraphhopper
            )
            // Continuity means the stored count and the predicted count differ by less than 2:
            // stored 12 against predicted 11 gives 1, a match, while 14 against 12 gives 2, not a
            // match.
            val pointMatch = tupleMostRecent.meterCount - expectedMeterCount
            val foundContinuityMatch = kotlin.math.abs(pointMatch) < 2

            var distance = 38.0

            // A link exists when the current location is within 38.0 of the record's stored exit
            // point or of its start.
            val hasNavigationLink = tupleMostRecent.isExitPointWithinBounds(location, distance)
                    || tupleMostRecent.isStartWithinBounds(location, distance)

            if (foundContinuityMatch && hasNavigationLink) {
                log.info("Forcing the use of a local navigation response. entity id = ${tupleMostRecent.navigationresponseid}")
                return MatchedLocalNavigationReference(MatchType.Forced, tupleMostRecent)
            } else {
                // Forced needs both continuity and a link. Otherwise the full route geometry is
                // loaded, and a missing entity yields None.
                val entity = responseDao.getById(tupleMostRecent.navigationresponseid) ?: return MatchedLocalNavigationReference(MatchType.None, null)
                val geometryString = DirectionsRouteParsing.fromDirectionsRoute(entity.directionsResponse).geometry
                // The fallback allows a much wider 400.0 from anywhere along the route, but it
                // only offers the response (Optional) and does not force it.
                distance = 400.0

                if (TurnByTurnGeometry.withinDistanceToPolyline(geometryString, 6.0, location.longitude, location.latitude, distance)) {
                    log.info("Offering a local response with id = ${tupleMostRecent.navigationresponseid}")
                    return MatchedLocalNavigationReference(MatchType.Optional, tupleMostRecent)
                }
                else {
                    log.info("Defaulting to no local response")
                    return MatchedLocalNavigationReference(MatchType.None, null)
                }
            }
        }
        else {
            log.info("No local match for a navigation response")
            return MatchedLocalNavigationReference(MatchType.None, null)
        }
    }

    fun requestFromNetwork(startingPoint: Point, endpoint: Point, state: NavigationState, includeAttemptedWireless: Boolean) {
        log.info("Requesting response from network")

        NavRetrievalLock.send(
            RequestFromNetworkTask(includeAttemptedWireless, this, startingPoint, endpoint, state)
        )
    }

    /**
     * isOptional is passed through unchanged into the session state that DatabaseRetrievalTask
     * builds.
     */
    fun retrieveDirectlyFromDatabase(id: Int, isOptional: Boolean) {

        NavRetrievalLock.send(
            DatabaseRetrievalTask(this, id, isOptional)
        )
    }
    // endregion Public Methods

    enum class MatchType {Optional, Forced, None}

    data class MatchedLocalNavigationReference(val type: MatchType, val tuple: NavigationBoundsRecord?)
}
