/*
 * Holds a tracking status together with trip progress, which may be null; from passes both
 * straight to the constructor.
 */
package com.norvezo.reader.tbt

class TripState(
    val state: TrackingStatus,
    val tripProgress: TripProgress?
) {
    companion object {
        fun from(
            state: TrackingStatus,
            tripProgress: TripProgress?
        ) = TripState(
            state,
            tripProgress
        )
    }
}
