/*
 * Turns a callback-based image load into a suspended coroutine result. The first of
 * onResourceReady or onLoadFailed to fire resumes the continuation, either with the bitmap
 * converted to an ImageBitmap or with result, which is still null on a first failure.
 */
package com.norvezo.reader.driveby.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BitmapTarget(
    private val continuation: Continuation<ImageBitmap?>
) : J3.c_2<Bitmap>() {
    var resumed = AtomicBoolean(false)
    var result: ImageBitmap? = null

    override fun onResourceReady(resource: Bitmap, transition: K3.c_2<in Bitmap>?) {
        // The compare-and-set lets only one callback resume, because resuming a continuation twice
        // throws.
        if (resumed.compareAndSet(false, true)) {
            result = resource.asImageBitmap()
            continuation.resume(result)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)

        if (resumed.compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }
}
