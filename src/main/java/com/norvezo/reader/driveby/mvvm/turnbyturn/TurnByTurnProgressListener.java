/*
 * Callback that receives each processed location together with the resulting trip state.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import android.location.Location;

import com.norvezo.reader.tbt.TripState;

public interface TurnByTurnProgressListener {
    void onProgress(Location location, TripState processResult);
}
