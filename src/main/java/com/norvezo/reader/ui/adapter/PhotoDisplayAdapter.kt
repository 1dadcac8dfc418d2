/*
 * Fills a grid with photo thumbnails, each shown in a fixed 300 by 300 ImageView with center crop
 * and padding. For each cell, a coroutine on the IO dispatcher picks the source. A web photo that
 * has already been downloaded comes from its local file; any other photo comes from a URI that
 * PhotoDao builds at thumbnail size. The Glide request is then started on the main thread, with a
 * loading placeholder and an image shown on error. loadJobs keeps one job per ImageView, so when a
 * cell is reused, its earlier load is cancelled before a new one starts.
 */
package com.norvezo.reader.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.norvezo.common.model.Photo
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.utils.GlidePhotoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext

class PhotoDisplayAdapter(private val context: Context, private val photos: List<Photo>) : BaseAdapter(), CoroutineScope
{
    companion object
    {
        private const val PHOTO_WIDTH = 300
        private const val PHOTO_HEIGHT = 300
        private const val GRID_PADDING = 5
    }

    // Coroutines launched with no dispatcher run on the main thread; the per-cell load switches to
    // IO explicitly.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    // Pending load for each cell, only touched on the main thread.
    private val loadJobs = WeakHashMap<ImageView, Job>()

    override fun getCount(): Int {
        return photos.size
    }

    override fun getItem(position: Int): Any {
        return photos[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new cell is only built when there is no recycled view to reuse.
        val imageView: ImageView = if (convertView == null) {
            ImageView(context).apply {
                layoutParams = AbsListView.LayoutParams(PHOTO_WIDTH, PHOTO_HEIGHT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(GRID_PADDING, GRID_PADDING, GRID_PADDING, GRID_PADDING)
            }
        } else {
            // Recycled views come from this adapter, so they are always ImageViews.
            convertView as ImageView
        }

        // The Glide manager and photo are captured on the main thread before the background work
        // starts.
        val glide = Glide.with(context)
        val photo = photos[position]

        // Cancelling the previous job also cancels its main-thread child if that child has not run
        // yet, so a reused cell does not receive a stale image.
        loadJobs[imageView]?.cancel()
        loadJobs[imageView] = launch(Dispatchers.IO) {

            // A web photo that was already downloaded is loaded from its local file
            val photoFile = if (photo.isWeb) { PhotoDao.fileForDownloadedPhoto(photo.photoid!!.toInt()) } else { null }

            // The null-safe check also covers non-web photos, whose photoFile is null.
            if (photoFile?.exists() == true)
            {
                // Glide's into(ImageView) has to run on the main thread, hence the switch back.
                launch(Dispatchers.Main) {
                    glide.load(photoFile)
                        .error(ResourcesCompat.getDrawable(context.resources, com.norvezo.common.R.drawable.image_not_available, null))
                        .placeholder(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                com.norvezo.common.R.drawable.loading,
                                null
                            )
                        )
                        .centerCrop()
                        .into(imageView)
                }
            }
            else
            {
                // The URI is requested at the cell size, 300 by 300.
                val uri = PhotoDao.getPhotoUri(context, photo, PHOTO_WIDTH, PHOTO_HEIGHT)
                // Web addresses are wrapped in a GlideUrl, and local photos load from the plain
                // URI; only the request is built here, and it starts later on the main thread.
                val photoUrl = if (photo.isWeb) { glide.load(GlidePhotoUtils.convertPhotoUrlToGlideUrl(uri)) } else { glide.load(uri.uri) }

                launch(Dispatchers.Main) {
                    photoUrl
                        .error(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                com.norvezo.common.R.drawable.image_not_available,
                                null
                            )
                        )
                        .placeholder(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                com.norvezo.common.R.drawable.loading,
                                null
                            )
                        )
                        .centerCrop()
                        .into(imageView)
                }
            }
        }

        return imageView
    }
}
