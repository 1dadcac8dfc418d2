package app.ui.callbacks

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norvezo.reader.ui.NewPhotoView

/**
 * RequestListener that resets and sets up the NewPhotoView's image matrix when an image is loaded.
 *
 * @param photoView The NewPhotoView instance this listener is attached to
 */
class PhotoViewLoadListener(private val photoView: NewPhotoView) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide go on to notify the target, so its failure handling still
        // runs.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Reset first so a matrix from the previous image never carries over, even when the view
        // has no size yet.
        photoView.photoMatrix.reset()

        // Before layout the view measures 0 by 0, and the matrix is then left reset.
        if (photoView.width > 0 && photoView.height > 0) {
            photoView.setupInitialMatrix(resource)
            photoView.imageView.imageMatrix = photoView.photoMatrix
        }
        // False lets the target still receive and display the drawable.
        return false
    }
}
