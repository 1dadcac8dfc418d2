/*
 * Glide helpers for photos: a listener that logs load failures, a converter that turns a URI with
 * credentials into a GlideUrl carrying auth headers, and shrinkPhoto, which downsizes a local
 * photo into a JPEG temp file. The listener and logger sit in the companion so Java callers reach
 * them statically. shrinkPhoto decodes synchronously, writes the bitmap, copies EXIF tags onto the
 * new file, and only then recycles the bitmap.
 */
package com.norvezo.common.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.norvezo.common.remote.UriAndCredentials
import com.norvezo.domain.utils.ExifTags
import com.norvezo.reader.db.utils.StringUtils2.nullOrEmpty
import okhttp3.Credentials
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

class GlidePhotoUtils {

    class GlideRequestListener : RequestListener<Any> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Any>,
            isFirstResource: Boolean
        ): Boolean {
            if (e != null) {
                photoReqLog.error("Error loading photo via glide request lib:")
                // Each root cause is logged on its own with its stack trace, so the underlying
                // decode or network errors show up and not only the wrapping GlideException.
                for (rootCause in e.rootCauses) {
                    photoReqLog.error(rootCause.message + " " + rootCause.stackTraceToString())
                }
            } else {
                photoReqLog.error("Error loading photo via glide request lib: No exception provided")
            }
            // Returning false lets Glide go on with its normal failure handling, such as showing
            // an error placeholder on the target.
            return false
        }

        override fun onResourceReady(
            resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    companion object {
        @JvmStatic
        val requestListener: RequestListener<Any> = GlideRequestListener()

        @JvmStatic
        internal val photoReqLog: Logger = LoggerFactory.getLogger(GlidePhotoUtils::class.java)

        @JvmStatic
        fun convertPhotoUrlToGlideUrl(uriAndCredentials: UriAndCredentials): GlideUrl {
            val ssoToken = uriAndCredentials.ssoToken
            val uri = uriAndCredentials.uri
            val builder: LazyHeaders.Builder = LazyHeaders.Builder()
            // Username plus SSO token wins: it sends the user header and a bearer token even if a
            // password is also set.
            if (!nullOrEmpty(uriAndCredentials.username)
                && !nullOrEmpty(ssoToken)
            ) {
                builder.addHeader("norvezo-reader-user", uriAndCredentials.username!!)
                builder.addHeader("Authorization", "Bearer $ssoToken")
            } else if (!nullOrEmpty(uriAndCredentials.username)
                && !nullOrEmpty(uriAndCredentials.password)
            ) {
                // Basic auth is used only when there is no token; with neither pair present the
                // URL carries no headers.
                builder.addHeader("Authorization", Credentials.basic(uriAndCredentials.username!!, uriAndCredentials.password!!))
            }
            val headers: LazyHeaders = builder.build()
            return GlideUrl(uri.toString(), headers)
        }

        @JvmStatic
        @Throws(ExecutionException::class, InterruptedException::class, IOException::class)
        fun shrinkPhoto(context: Context, file: File, photoMaxDimension: Int): File {
            photoReqLog.debug("We are resizing " + file.nameWithoutExtension)

            // Actually resize the photo
            val futureTarget: FutureTarget<Bitmap> = Glide.with(context)
                .asBitmap()
                .load(file)
                .apply(
                    RequestOptions()
                        .override(photoMaxDimension)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .submit()

            // Blocks the calling thread until Glide has decoded the file, so this must run off the
            // main thread; both caches are skipped, so every call decodes afresh.
            val newPhotoBitmap = futureTarget.get()

            // Save the photo
            val newPhotoFile = File.createTempFile(
                file.nameWithoutExtension + "-resized", ".jpg", context.cacheDir
            )!!
            // The temp file lives in the app cache dir and belongs to the caller, who must delete
            // it when done.
            val fileOutputStream = FileOutputStream(newPhotoFile)
            newPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()

            // Preserve EXIF data from original to resized photo
            try {
                val exifSource = ExifInterface(file.absolutePath)
                val exifDest = ExifInterface(newPhotoFile.absolutePath)


                ExifTags.COPYABLE_EXIF_TAGS.forEach { tag ->
                    val value = exifSource.getAttribute(tag)
                    if (value != null) {
                        exifDest.setAttribute(tag, value)
                    }
                }

                // Dimensions come from the decoded bitmap, so they describe the resized image; the
                // bitmap must still be unrecycled here.
                exifDest.setAttribute("ImageWidth", newPhotoBitmap.width.toString())
                exifDest.setAttribute("ImageLength", newPhotoBitmap.height.toString())
                // Glide's decoder already applies the source EXIF rotation to the pixels, so
                // keeping the original orientation would rotate the image twice.
                exifDest.setAttribute("Orientation", "1") // Normal orientation

                exifDest.saveAttributes()
            } catch (e: Exception) {
                // An EXIF failure is logged, not thrown: the resized file is still returned,
                // possibly without metadata.
                photoReqLog.error("Failed to preserve EXIF data during photo shrinking", e)
            }

            // Release the bitmap's memory
            newPhotoBitmap.recycle()

            return newPhotoFile
        }
    }
}
