/*
 * Routes a turn-by-turn state to one part of the shared TBTConfig singleton: cancel and alert
 * messages go to the map instruction configuration, timed messages to the directions
 * configuration. In each handled case the configuration is sent before notifyOnChange is called;
 * any other state changes nothing.
 */
package com.norvezo.reader.screens.settings

import com.norvezo.reader.driveby.ui.turnbyturn.NavigationPresenterContract
import com.norvezo.reader.driveby.ui.turnbyturn.TbtState
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.DirectionsConfigMessage
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage

/**
 * Applies turn-by-turn configuration messages to [TBTConfig] and notifies its listeners.
 */
class TurnByTurnIntentionHandler : NavigationPresenterContract {

    override fun onTurnByTurnIntention(userIntention: TbtState) {
        when (userIntention) {
            is TbtState.Message2.CancelMessage -> {
                TBTConfig.INSTANCE.mapInstructionsConfig.sendConfiguration(MapInstructionMessage.fromMessage(userIntention.message))
                TBTConfig.INSTANCE.notifyOnChange()
            }

            is TbtState.Message2.TimedMessage -> {
                TBTConfig.INSTANCE.directionsConfig.sendConfiguration(DirectionsConfigMessage.fromMessage(userIntention.message))
                TBTConfig.INSTANCE.notifyOnChange()
            }

            is TbtState.Message2.AlertMessage -> {
                // Handled exactly like a cancel message here: both go through
                // MapInstructionMessage.fromMessage to the map instruction configuration.
                TBTConfig.INSTANCE.mapInstructionsConfig.sendConfiguration(MapInstructionMessage.fromMessage(userIntention.message))
                TBTConfig.INSTANCE.notifyOnChange()
            }

            else -> {}
        }
    }

}
