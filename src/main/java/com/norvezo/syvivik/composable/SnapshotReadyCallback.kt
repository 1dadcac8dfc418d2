/*
 * Hands the rendered snapshot to the waiting coroutine as an ImageBitmap and attaches a handler
 * that cancels the snapshotter if the value is dropped.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import org.maplibre.android.snapshotter.MapSnapshot
import org.maplibre.android.snapshotter.MapSnapshotter

class SnapshotReadyCallback(
    private val continuation: CancellableContinuation<ImageBitmap>,
    private val snapshotter: MapSnapshotter,
) : MapSnapshotter.SnapshotReadyCallback {

    override fun onSnapshotReady(snap: MapSnapshot) {
        // A continuation that is no longer active was already resumed or cancelled, so the
        // snapshot is ignored.
        if (continuation.isActive) {
            continuation.resume(
                snap.bitmap.asImageBitmap(),
                SnapshotCancelOnResume(snapshotter)
            )
        } else if (continuation.isActive) {
            continuation.cancel(CancellationException())
        }
    }
}
