/*
 * Copies an image into a destination file and straightens it by its EXIF orientation. It then
 * writes location, software, date and orientation tags and reports the location it used.
 * processAndSaveImage drives the flow on the IO dispatcher: copy, rotate, look up a trace fix from
 * the capture time, and poll the GIS service only when that fails. The result carries the
 * processed Uri, which can differ from the destination because rotation writes a new file and
 * deletes the copy.
 */
package com.norvezo.opticalscanner

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.IImageProcessingService
import com.norvezo.domain.ImageProcessingResult
import com.norvezo.domain.location.ILocationFixLookup
import com.norvezo.domain.utils.ImageUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

/**
 * Implementation of IImageProcessingService that uses the androidx ExifInterface
 * for Android-specific image processing like EXIF manipulation
 */
class ImageProcessingServiceImpl(
    @ApplicationContext private val context: Context,
    private val gisService: IGisSettingsService,
    private val locationFixLookup: ILocationFixLookup
) : IImageProcessingService {

    private companion object {
        private val logger: Logger = LoggerFactory.getLogger(ImageProcessingServiceImpl::class.java)
        /**
         * Matches the colon-separated form of EXIF date tags and is used both to parse the capture
         * time and to print the new TAG_DATETIME.
         */
        private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy:MM:dd HH:mm:ss")
    }

    /**
     * Reads the EXIF orientation and rotates the image to true orientation.
     * EXIF orientation is NOT preserved after rotation (set to 1 in processAndSaveImage).
     * @return Uri pointing to the rotated image, or the original uri if no rotation needed
     */
    private fun handleImageRotation(file: File): Uri {
        val exifReader = ExifInterface(file.absolutePath)
        val orientation =
            exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        // Only the three pure rotations are handled. Mirrored orientations, and a missing tag read
        // as normal, give 0 and leave the file untouched.
        val rotation = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }

        if (rotation == 0f) return Uri.fromFile(file)

        // The millisecond suffix gives the rotated copy a fresh name beside the source, so the
        // source is deleted only after the write succeeds.
        val rotatedFile = File(file.parent, "rotated_${System.currentTimeMillis()}.jpg")
        if (ImageUtils.rotateImagePreservingExif(
                file,
                rotatedFile,
                rotation
            ) { logger.info(it.toString()) }
        ) {
            file.delete()
            return rotatedFile.toUri()
        }

        // If rotation fails, the unrotated copy is kept and returned.
        return file.toUri()
    }

    /**
     * Try to get a location matching the photo's EXIF timestamp from the location trace.
     * Returns null if no fix within tolerance is found.
     */
    private suspend fun resolveLocationFromTrace(exifReader: ExifInterface): ILocationFixLookup.Result? {
        // Prefers the original capture time and falls back to the general date tag.
        val dateTimeString = exifReader.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
            ?: exifReader.getAttribute(ExifInterface.TAG_DATETIME)

        // A malformed string is logged and handled like a missing one. The pattern has no zone, so
        // parsing uses the formatter's default zone.
        val photoTimeMillis = dateTimeString?.let {
            try {
                dateTimeFormatter.parseDateTime(it).millis
            } catch (e: Exception) {
                logger.warn("Failed to parse EXIF datetime: {}", it, e)
                null
            }
        }

        if (photoTimeMillis == null) {
            logger.warn("Could not parse EXIF datetime for trace lookup, falling back to poll")
            return null
        }

        // Passes 5000 ms as the tolerance; a null result makes the caller fall back to polling.
        val traceResult = locationFixLookup.bestFixForPhotoTime(photoTimeMillis, 5000L)
        if (traceResult != null) {
            logger.info("Trace fix found: acc={}m", traceResult.accuracyMeters)
        } else {
            logger.warn("No trace fix within tolerance for photoTime={}", photoTimeMillis)
        }
        return traceResult
    }

    override suspend fun processAndSaveImage(
        sourceUri: Uri,
        destinationUri: Uri
    ): ImageProcessingResult = withContext(Dispatchers.IO) {
        // Convert URI paths to File objects for processing
        val destinationPath = destinationUri.path ?: throw IllegalArgumentException("Invalid destination URI path: $destinationUri")
        // The destination Uri must carry a file path, and the copy below overwrites that file.
        val destinationFile = File(destinationPath)

        // Copy source content to destination file
        context.contentResolver.openInputStream(sourceUri)?.use { inputStream ->
            destinationFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        } ?: throw IllegalStateException("Unable to open source image: $sourceUri")

        val processedUri = handleImageRotation(destinationFile)
        // Rotation may replace the file, so EXIF is read from the processed path; a Uri without a
        // path falls back to the destination path.
        val processedPath = processedUri.path ?: destinationPath
        val exifReader = ExifInterface(processedPath)

        val traceLocation = resolveLocationFromTrace(exifReader)
        // If both the trace and the poll give null, no GPS tags are written and the result's
        // coordinates are null.
        val location = traceLocation?.toLocation()
            ?: gisService.pollCurrentLocation()
        // TAG_DATETIME receives the processing time, while TAG_DATETIME_ORIGINAL is not rewritten
        // here.
        val timestamp = DateTime.now()

        exifReader.apply {
            location?.let { setGpsInfo(it) }
            setAttribute(ExifInterface.TAG_SOFTWARE, "Norvezo Reader")
            setAttribute(ExifInterface.TAG_DATETIME, dateTimeFormatter.print(timestamp))
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            // Tags set above reach the file only through this in-place rewrite.
            saveAttributes()
        }

        ImageProcessingResult(
            processedUri,
            location?.latitude,
            location?.longitude,
            location?.accuracy
        )
    }
}
