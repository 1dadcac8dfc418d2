/*
 * Cancels the wrapped MapSnapshotter when invoked and ignores the cause; it is used as a
 * cancellation handler when a snapshot result is resumed.
 */
package com.norvezo.syvivik.composable

import org.maplibre.android.snapshotter.MapSnapshotter

internal class CancelSnapshotOnDispose(private val snapshotter: MapSnapshotter) : Function1<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        snapshotter.cancel()
    }
}
