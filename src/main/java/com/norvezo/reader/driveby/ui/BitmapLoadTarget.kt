/*
 * Bridges one bitmap load to a suspended coroutine. Whichever of onResourceReady or onLoadFailed
 * runs first resumes the continuation, with the converted ImageBitmap on success or null on
 * failure.
 */
package com.norvezo.reader.driveby.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BitmapLoadTarget(
    private val continuation: Continuation<ImageBitmap?>
) : W2.c_2<Bitmap>() {

    /**
     * compareAndSet on this flag lets only the first callback resume the continuation, so a later
     * callback cannot resume it a second time.
     */
    var resumed = AtomicBoolean(false)

    var result: ImageBitmap? = null

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        if (resumed.compareAndSet(false, true)) {
            // result is only assigned in onResourceReady after winning the flag, so a failure
            // always resumes with null.
            continuation.resume(result)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (resumed.compareAndSet(false, true)) {
            result = resource.asImageBitmap()
            continuation.resume(result)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Do nothing
    }
}
