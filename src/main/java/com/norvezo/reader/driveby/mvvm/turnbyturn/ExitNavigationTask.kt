/*
 * Runs when the user leaves navigation and records two things on the stored response: an exit
 * point near the route, and how far along the route the user got.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.location.Location
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExitNavigationTask
    (private val sessionState: TurnByTurnSessionState,
     private val provider: NavResponseProvider,
     private val location: Location,
     private val pointer: RouteNavPointer) : () -> Job
{

    override fun invoke() =
        ApplicationScope.scope.launch {
            // The exit point is saved only when this route was not an offer the user accepted and
            // the location is within 100.0 of the route geometry.
            if(!sessionState.userWasOfferedThisRouteAndAccepted() && provider.withinDistance(
                    sessionState.retrieveDirectionsRoute()!!.geometry, location, 100.0)) {
                provider.responseDao.setNewNavigationExitPoint(sessionState.entityId, location)
            }
            // Progress is written only for a stored entity and only once the pointer has moved
            // past leg 0, step 0; at leg 0, step 0 nothing is written.
            if((sessionState.entityId > 0) && (pointer.legIndex > 0 ||  pointer.stepIndex > 0)){
                provider.responseDao.writeProgressToEntity(sessionState.entityId, pointer.toJson())
            }
        }
}
