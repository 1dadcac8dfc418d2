/*
 * Holds one response for a turn-by-turn session, built either from a network DirectionsResponse or
 * from a stored NavigationResponseEntity, and classifies it as an error or not. Both constructors
 * take the origin from the response when the state is beginNavigating; otherwise they inherit the
 * previous state's origin, which is null when there is no previous state.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.db.NavigationResponseEntity
import app.navigation.route.DirectionsRoute

import org.maplibre.geojson.Point
import org.slf4j.LoggerFactory

class TurnByTurnSessionState {
    val navState : NavigationState
    val entityId: Long
    val originPoint: Point?
    private val userWasOffered : Boolean
    val responseMessage: String?
    val responseCode: Int
    val exception: Exception?
    var routeProgressPointer: RouteNavPointer? = null

    private val directionsRoute: DirectionsRoute?

    var requestsSent: Int = 0
        private set
    var pointsRequested: Int = 0
        private set

    constructor(previous: TurnByTurnSessionState?, norvezoResponse: DirectionsResponse, navState: NavigationState) {
        this.navState = navState
        // A network-built state has no stored entity, so entityId is -1 and userWasOffered is
        // false.
        entityId = -1
        this.originPoint = if (navState == NavigationState.beginNavigating) {
            norvezoResponse.pointAtTimeOfRequest
        } else {
            previous?.originPoint
        }
        responseMessage = norvezoResponse.message
        responseCode = norvezoResponse.code
        exception = norvezoResponse.networkingError
        directionsRoute = norvezoResponse.firstRoute
        userWasOffered = false
    }

    constructor(previous: TurnByTurnSessionState?, navigationResponseEntity: NavigationResponseEntity, navState: NavigationState, userWasOffered: Boolean) {
        this.navState = navState
        entityId = navigationResponseEntity.navigationResponseId
        this.originPoint = if (navState == NavigationState.beginNavigating) {
            Point.fromLngLat(navigationResponseEntity.longitude, navigationResponseEntity.latitude)
        } else {
            previous?.originPoint
        }
        this.userWasOffered = userWasOffered
        responseMessage = null
        // A stored state carries no HTTP result: -1 fails the > 0 test in isResponseServerError,
        // and exception is null, so it never counts as an error.
        responseCode = -1
        exception = null
        directionsRoute = DirectionsRouteParsing.fromDirectionsRoute(navigationResponseEntity.directionsResponse)
    }

    fun isErrorResponse() : Boolean {
        return isResponseClientSideError() || isResponseServerError()
    }

    fun isResponseClientSideError() = exception != null

    /**
     * Only positive codes other than 200 count, so 404 or 500 is an error, while 200, 0 and -1 are
     * not.
     */
    fun isResponseServerError() = responseCode > 0 && responseCode != 200

    /**
     * The counters start at zero for each instance and are not copied from the previous state.
     * Sending 3 points and then 5 gives requestsSent 2 and pointsRequested 8.
     */
    fun recordRequestSent(count: Int) {
        requestsSent++
        pointsRequested += count
        log.info("Sent request for directions route : Request number : $requestsSent, Points requested: $count, Total points requested: $pointsRequested")
    }

    fun retrieveDirectionsRoute() =
        directionsRoute

    fun userWasOfferedThisRouteAndAccepted() = userWasOffered

    companion object {
        val log =
            LoggerFactory.getLogger(TurnByTurnSessionState::class.simpleName)
    }
}
