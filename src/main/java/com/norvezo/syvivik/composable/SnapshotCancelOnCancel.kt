/*
 * Cancellation handler that stops the snapshotter whenever the continuation is cancelled, whatever
 * the cause.
 */
package com.norvezo.syvivik.composable

import org.maplibre.android.snapshotter.MapSnapshotter

class SnapshotCancelOnCancel(
    private val snapshotter: MapSnapshotter,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        snapshotter.cancel()
    }
}
