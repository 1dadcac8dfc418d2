/*
 * Fetches a new route over the network from the starting point, through waypoints built from the
 * current route items, to the endpoint. The provider's useGraphhopper flag picks which sender is
 * used. A successful response is stored before a session state is built; an error is only logged.
 * Either way, the resulting state reaches the provider's callback on the main dispatcher.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.db.NavigationResponseEntity
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import org.maplibre.geojson.Point

class RequestFromNetworkTask
    (private val includeAttemptedWireless: Boolean,
     private val provider: NavResponseProvider,
     private val startingPoint: Point,
     private val endpoint: Point,
     private val state: NavigationState) : () -> Job
{
    override fun invoke() =
        ApplicationScope.scope.launch {

            val itemsToRoute = Route.getUnfilteredRouteItems()
            val routingParametersForOrigin = RoutingParameters.provideRoutingParametersFor(itemsToRoute, includeAttemptedWireless, provider.useGraphhopper)

            // waypoints.size is stored with the record, and probeForSuitableResponse later
            // compares that stored count against its predicted count.
            val waypoints = routingParametersForOrigin.provideNewRoutingPoints()

            val navigationRequest = NavigationDirectionsRequest(startingPoint, waypoints, ResourceUtils.retrieveFirstLocalePreference(), endpoint)

            val directionsResponse = if (provider.useGraphhopper) {
                navigationRequest.sendForGraphhopper()
            } else {
                navigationRequest.send()
            }

            val result = if (!directionsResponse.isErrorResponse()) {

                val databaseTuple = NavigationResponseEntity.makeFromParams(DateTime(),
                    directionsResponse.originRequestBody,
                    waypoints.size,
                    startingPoint.latitude(),
                    startingPoint.longitude(),
                    DirectionsRouteParsing.writeToJson(directionsResponse.firstRoute))

                // The id returned by the insert is copied back onto the tuple so the state built
                // next refers to the stored row.
                val autoIncrementId = provider.responseDao.insertOrReplace(databaseTuple)
                databaseTuple.navigationResponseId = autoIncrementId

                TurnByTurnSessionState(null, databaseTuple, state, false)
            } else {
                provider.logErrorResponse(directionsResponse)

                // On error nothing is stored, and the state is built from the error response
                // itself.
                TurnByTurnSessionState(null, directionsResponse, state)
            }

            // The result is delivered on the main dispatcher, the same way DatabaseRetrievalTask
            // delivers its state.
            CoroutineScope(Dispatchers.Main).launch {
                provider.responseCallback.onStateResponse(result)
            }
        }
}
