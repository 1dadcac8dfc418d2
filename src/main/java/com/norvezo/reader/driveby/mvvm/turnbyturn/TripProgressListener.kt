/*
 * Callback contract for receiving a location together with its tracked trip state.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.location.Location
import com.norvezo.reader.tbt.TripState

fun interface TripProgressListener {
    fun onProgress(location: Location?, trackedState: TripState)
}
