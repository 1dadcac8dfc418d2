/*
 * Turns a snapshotter error into coroutine cancellation, with the error text as the exception
 * message; the isActive check skips a continuation that has already been resumed or cancelled.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.graphics.ImageBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import org.maplibre.android.snapshotter.MapSnapshotter

class SnapshotErrorCallback(
    private val continuation: CancellableContinuation<ImageBitmap>,
) : MapSnapshotter.ErrorHandler {

    override fun onError(err: String) {
        if (continuation.isActive) continuation.cancel(CancellationException(err))
    }
}
