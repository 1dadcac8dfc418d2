package com.norvezo.reader.tbt

/**
 * What the last location update did to the tracking of a route: still tracking, progress along
 * the current step, on track, ready to advance to the next step, or off the route and seeking it
 * again (then locations are checked more often).
 */
enum class TrackingStatus {
    Tracking,
    ProgressUpdated,
    OnTrack,
    ReadyToAdvance,
    OffRouteSeeking
}
