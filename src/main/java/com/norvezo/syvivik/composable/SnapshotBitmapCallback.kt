/*
 * Receives MapLibre's finished snapshot and resumes the waiting coroutine with the snapshot bitmap
 * converted to an ImageBitmap, but only while that coroutine is still active.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import org.maplibre.android.snapshotter.MapSnapshot
import org.maplibre.android.snapshotter.MapSnapshotter

internal class SnapshotBitmapCallback(private val continuation: CancellableContinuation<ImageBitmap>, private val snapshotter: MapSnapshotter
) : MapSnapshotter.SnapshotReadyCallback {
    override fun onSnapshotReady(snap: MapSnapshot) {
        if (continuation.isActive) {
            // If the coroutine is cancelled before the resumed value is delivered, the handler
            // cancels the snapshotter.
            continuation.resume(snap.bitmap.asImageBitmap(), onCancellation = CancelSnapshotOnDispose(snapshotter))
        } else {
            if (continuation.isActive) continuation.cancel(CancellationException())
        }
    }
}
