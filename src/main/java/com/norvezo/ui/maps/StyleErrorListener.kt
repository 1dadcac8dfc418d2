/*
 * Fails the snapshot coroutine with an IllegalStateException that carries MapSnapshotter's error
 * text. Errors that arrive after the continuation has finished or been cancelled are ignored.
 */
package com.norvezo.ui.maps

import androidx.compose.ui.graphics.ImageBitmap
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import org.maplibre.android.snapshotter.MapSnapshotter

internal class StyleErrorListener(
    private val continuation: CancellableContinuation<ImageBitmap>,
) : MapSnapshotter.ErrorHandler {
    override fun onError(err: String) {
        if (continuation.isActive) {
            continuation.resumeWithException(IllegalStateException(err))
        }
    }
}
