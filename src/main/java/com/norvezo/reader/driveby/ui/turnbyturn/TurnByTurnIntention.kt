/*
 * Models each action the turn-by-turn UI can request as a subclass of one sealed type, so a
 * handler of onTurnByTurnIntention can match them exhaustively with when. Route intentions carry
 * the includeAttempted flag and a Point, and ReuseRouteIntention adds a route id. ConfigMessage
 * groups settings changes whose payload is a packed DirectionsConfigMessage or
 * MapInstructionMessage, and its private constructor limits its subclasses to the three declared
 * inside it.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import androidx.compose.runtime.Stable
import com.mapbox.geojson.Point
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.DirectionsConfigMessage
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage

@Stable
sealed class TurnByTurnIntention {
    class CloseErrorMessageIntention : TurnByTurnIntention()
    class CloseStartMenuIntention : TurnByTurnIntention()

    @Stable
    class StartNavigationIntention(val includeAttempted: Boolean) : TurnByTurnIntention()

    @Stable
    class NewRouteIntention(
        val includeAttempted: Boolean,
        val location: Point
    ) : TurnByTurnIntention()

    @Stable
    class ReuseRouteIntention(
        val id: Int,
        val location: Point
    ) : TurnByTurnIntention()

    @Stable
    class ChangeNavigationAudioIntention(val muteSpeech: Boolean) : TurnByTurnIntention()
    class ChangeAutoRecentering(val enabled: Boolean) : TurnByTurnIntention()
    class NotifyEtaDisplayChange(val displayType: String) : TurnByTurnIntention()
    class CancelNavigationIntention : TurnByTurnIntention()
    class ToggleInstructionPanelIntention(val open: Boolean) : TurnByTurnIntention()

    sealed class ConfigMessage private constructor(
    ) : TurnByTurnIntention() {
        class DirectionsConfig(
            val message: DirectionsConfigMessage,
        ): ConfigMessage()

        class MapInstructions(
            val message: MapInstructionMessage
        ): ConfigMessage()

        /**
         * MapInstructions and MapIcons carry the same message type, so only the subclass tells a
         * handler which of the two it received.
         */
        class MapIcons(
            val message: MapInstructionMessage
        ): ConfigMessage()
    }
}
