/*
 * Receives full state, remaining distance and duration, and read-event notifications to draw.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

public interface TurnByTurnRenderer {
    void renderState(TbtState tbtState);

    void renderProgress(double distanceRemaining, double durationRemaining);

    void readEventOccured();
}
