/*
 * Single callback through which turn-by-turn intentions are delivered.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

interface TurnByTurnUserIntentionListener {
    fun onTurnByTurnIntention(userIntention: TurnByTurnIntention)
}
