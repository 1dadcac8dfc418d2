/*
 * Single entry point through which UI code reports a TbtCommand intention.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

public interface TurnByTurnIntentionListener {
    void onTurnByTurnIntention(TbtCommand tbtCommand);
}
