package com.norvezo.ui.maps

import androidx.compose.ui.graphics.ImageBitmap
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import va.a_2

internal class StyleErrorListener(
    private val continuation: CancellableContinuation<ImageBitmap?>,
) : a_2 {
    /**
     * Fails the waiting caller with the error text, unless it was already resumed or cancelled.
     */
    override fun onError(err: String) {
        if (continuation.isActive) {
            continuation.resumeWithException(IllegalStateException(err))
        }
    }
}
