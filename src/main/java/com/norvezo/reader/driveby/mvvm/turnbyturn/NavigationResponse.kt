package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.navigation.route.DirectionsRoute
import app.db.NavigationResponseEntity
import org.maplibre.geojson.Point
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds one directions result, either a server response or a route read back from the DB, together
 * with the navigation state it belongs to.
 */
class NavigationResponse {

	/** How many requests were made for this response */
	var requestsSent = 0
		private set

	/** The state of the turn by turn navigation at the time that the server responded with these directions */
	val navState:NavigationState

	/** This could actually be coming from the DB (so not a round trip) */
	val entityId:Long
	val originPoint:Point?
	private val offeredAndAccepted:Boolean
	val responseMessage:String?
	val responseCode:Int
	val exception: Exception?
	private val directionsRoute:DirectionsRoute?
	var routeProgressPointer: NavPointer? = null

	constructor(parent:NavigationResponse?, norvezoResponse: DirectionsResponse, navState: NavigationState){
		this.navState = navState
		// -1 marks a response that came from the server rather than from a stored DB row.
		entityId = -1
		// Only a response for beginNavigating takes a fresh origin. Later responses inherit the
		// parent's origin, or null when there is no parent.
		originPoint =if (navState == NavigationState.beginNavigating){
			norvezoResponse.pointAtTimeOfRequest
		} else {
			parent?.originPoint
		}
		responseMessage = norvezoResponse.message
		responseCode = norvezoResponse.code
		exception = norvezoResponse.networkingError
		directionsRoute = norvezoResponse.firstRoute
		// Always false for server responses; only the DB constructor can mark a route as offered
		// and accepted.
		offeredAndAccepted = false
	}
	// This means that we have parsed a NavigationResponseEntity
	// These have a listed ID from the DB

	constructor(parent:NavigationResponse?, navigationResponseEntity:NavigationResponseEntity, navState: NavigationState, offeredAndAccepted:Boolean){
		this.navState = navState
		entityId = navigationResponseEntity.navigationResponseId
		originPoint =if (navState == NavigationState.beginNavigating){
			Point.fromLngLat(navigationResponseEntity.longitude, navigationResponseEntity.latitude)
		} else {
			parent?.originPoint
		}
		this.offeredAndAccepted = offeredAndAccepted
		responseMessage = null
		// -1 keeps isResponseServerError() false, because that check ignores codes of zero or
		// below.
		responseCode = -1
		exception = null
		directionsRoute = DirectionsRouteParsing.fromDirectionsRoute(navigationResponseEntity.directionsResponse)

	}

	/**
	 * True for a networking exception or for any positive code other than 200.
	 */
	fun isErrorResponse() = isResponseClientSideError() || isResponseServerError()
	fun isResponseClientSideError() = this.exception != null
	fun isResponseServerError()    = responseCode.let { it > 0 && it != 200 }

	fun recordRequestSent( points_requested:Int){
		requestsSent++

		pointsRequested += points_requested
		val request_message = "Sent request for directions route : " +
							  "Request number : " + requestsSent + ", " +
							  "Points requested: " + points_requested + ", " +
							  "Total points requested: " + pointsRequested

		// The cast picks the (String, Throwable) overload, so the null argument is not ambiguous.
		log.info(request_message, null as Throwable?)
	}
	var pointsRequested = 0
		private set

	fun retrieveDirectionsRoute(): DirectionsRoute? {
		return directionsRoute
	}


	fun userWasOfferedThisRouteAndAccepted() = offeredAndAccepted

	companion object {
		val log: Logger = LoggerFactory.getLogger(NavigationResponse::class.simpleName)
	}

}
