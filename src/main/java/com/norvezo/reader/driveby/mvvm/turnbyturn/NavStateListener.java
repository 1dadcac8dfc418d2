/*
 * Callback through which a turn-by-turn session state response is delivered.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

public interface NavStateListener {
    void onStateResponse(TurnByTurnSessionState turnByTurnSessionState);
}
