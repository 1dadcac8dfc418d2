/*
 * Glide listener that, when a drawable is ready, resets the photo view's display matrix. Once the
 * view has a size, it also recomputes the initial matrix from the drawable and applies it to the
 * image view.
 */
package app.ui.photo

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norvezo.reader.ui.NewPhotoView

class PhotoViewReadyListener(
    val photoView: NewPhotoView
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        photoView.displayMatrix.reset()

        // Before layout the width or height is zero, so the matrix is only reset.
        if (photoView.width > 0 && photoView.height > 0) {
            photoView.setupInitialMatrix(resource)
            photoView.imageView.imageMatrix = photoView.displayMatrix
        }
        return false
    }
}
