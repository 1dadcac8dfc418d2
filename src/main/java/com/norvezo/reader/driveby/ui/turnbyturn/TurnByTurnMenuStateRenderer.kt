/*
 * Callbacks through which the turn-by-turn menu receives its state and route progress.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

interface TurnByTurnMenuStateRenderer {
    fun renderState(state: TurnByTurnState)
    fun renderProgress(distanceRemaining: Double, timeRemaining: Double)
    fun readEventOccured()
}
