/*
 * Possible states of the turn-by-turn menu, as passed to renderState. NavigationStartedState
 * bundles the panel, voice, recentring and ETA-mode settings. OptionalLocalRouteState holds the
 * id, Point and includeAttempted flag that the route intentions also use.
 * ErrorRetrievingNavigationRouteState carries a response code with a nullable message and
 * exception.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import androidx.compose.runtime.Stable
import com.mapbox.geojson.Point

sealed class TurnByTurnState {
    class NotStartedState : TurnByTurnState()
    class CalculatingState(val count: Int) : TurnByTurnState()

    class NavigationStartedState(
        val panelExpanded: Boolean,
        val voiceMuted: Boolean,
        val autoRecenteringEnabled: Boolean,
        val tbtEtaMode: TbtEtaMode
    ) : TurnByTurnState()

    class OptionalLocalRouteState(
        val id: Int,
        val location: Point,
        val includeAttempted: Boolean
    ) : TurnByTurnState()

    @Stable
    class ErrorRetrievingNavigationRouteState(
        val networkError: Boolean,
        val responseCode: Int,
        val responseMessage: String?,
        val exception: java.lang.Exception?
    ) : TurnByTurnState()
}
