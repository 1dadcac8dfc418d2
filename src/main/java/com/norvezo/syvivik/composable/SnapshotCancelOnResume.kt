/*
 * Resume handler that cancels the snapshotter if cancellation drops the resumed bitmap.
 */
package com.norvezo.syvivik.composable

import org.maplibre.android.snapshotter.MapSnapshotter

class SnapshotCancelOnResume(
    private val snapshotter: MapSnapshotter,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        snapshotter.cancel()
    }
}
