/*
 * Delivers a MapSnapshotter result to a suspended coroutine by converting the snapshot's Android
 * bitmap to a Compose ImageBitmap. It resumes the continuation only while that continuation is
 * still active.
 */
package com.norvezo.ui.maps

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import org.maplibre.android.snapshotter.MapSnapshot
import org.maplibre.android.snapshotter.MapSnapshotter

internal class SnapshotReadyListener(
    private val continuation: CancellableContinuation<ImageBitmap>,
    private val snapshotter: MapSnapshotter,
) : MapSnapshotter.SnapshotReadyCallback {
    override fun onSnapshotReady(snap: MapSnapshot) {
        when {
            // If cancellation races with this resume, the value goes to a SnapshotCancelHandler
            // built with the snapshotter.
            continuation.isActive ->
                continuation.resume(snap.bitmap.asImageBitmap(), SnapshotCancelHandler(snapshotter)::invoke)

            continuation.isActive ->
                continuation.resumeWithException(
                    IllegalStateException("MapSnapshotter returned null snapshot")
                )
        }
    }
}
