package com.norvezo.ui.maps

import org.maplibre.android.snapshotter.MapSnapshotter

/**
 * Cancels the snapshot if the continuation is cancelled while the result is being delivered.
 */
internal class SnapshotCancelHandler(private val snapshotter: MapSnapshotter) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        snapshotter.cancel()
    }
}
