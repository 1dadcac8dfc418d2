/*
 * Combines the intention listener and renderer contracts, so one view both reports commands and
 * renders state, progress and read events.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

public interface TurnByTurnView extends TurnByTurnIntentionListener, TurnByTurnRenderer {
    @Override
    void onTurnByTurnIntention(TbtCommand tbtCommand);

    @Override
    void readEventOccured();

    @Override
    void renderProgress(double distanceRemaining, double durationRemaining);

    @Override
    void renderState(TbtState tbtState);
}
