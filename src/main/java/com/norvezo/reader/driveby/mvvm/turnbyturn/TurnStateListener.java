/*
 * Single-method callback that receives a NavigationResponse carrying navigation state.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

public interface TurnStateListener {
    void onStateResponse(NavigationResponse stateResponse);
}
