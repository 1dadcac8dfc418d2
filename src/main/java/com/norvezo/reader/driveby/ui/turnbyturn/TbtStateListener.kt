package com.norvezo.reader.driveby.ui.turnbyturn

/**
 * The turn-by-turn menu as the instruction presenter and the error panel see it: it takes the
 * user's intentions, the presenter's navigation events, trip progress and read events, and the
 * dismissal of a shown error.
 */
interface TbtStateListener : NavigationPresenterContract {
    fun renderState(state: TbtEvent)
    fun renderProgress(distanceRemaining: Double, durationRemaining: Double)
    fun readEventOccured()
    fun onErrorDismissClicked()
}
