/*
 * Callback that receives a device location together with the current route progress.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import android.location.Location;

import com.norvezo.reader.tbt.RouteProgress;

public interface NavProgressListener {
    void onProgress(Location location, RouteProgress progress);
}
