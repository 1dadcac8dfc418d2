package com.norvezo.reader.driveby.ui.turnbyturn

/**
 * Takes the user's turn-by-turn choices (start, reroute, waypoint, cancel, voice, panel, display
 * and message changes) as TbtState values; the instruction presenter acts on them.
 */
interface NavigationPresenterContract {
    fun onTurnByTurnIntention(userIntention: TbtState)
}
