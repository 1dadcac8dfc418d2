package com.norvezo.reader.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.callbacks.PhotoViewLoadListener
import com.bumptech.glide.Glide

/**
 * Shows one photo through an image matrix: a loaded image starts fitted whole and centred in the
 * view.
 */
class NewPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }

    val photoMatrix = Matrix()

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Sets photoMatrix to fit the drawable whole, centred, in the view's current size. */
    fun setupInitialMatrix(drawable: Drawable) {
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        if (drawableWidth <= 0 || drawableHeight <= 0) return
        photoMatrix.setRectToRect(
            RectF(0f, 0f, drawableWidth.toFloat(), drawableHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
    }

    /** Loads a file, uri or Glide url into the view. */
    fun load(model: Any?) {
        Glide.with(this).load(model).listener(PhotoViewLoadListener(this)).into(imageView)
    }
}
