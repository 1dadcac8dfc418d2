package com.norvezo.domain.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.PixelFormat
import android.graphics.PostProcessor
import java.io.File
import java.io.FileOutputStream

/**
 * Utility object for image processing operations
 */
object ImageUtils {

    /**
     * Rotate an image file while preserving all EXIF metadata
     * Uses rotateWithImageDecoderAndCopyCorrectedExif for the rotation
     */
    fun rotateImagePreservingExif(
        sourceFile: File,
        targetFile: File,
        rotationDegrees: Float,
        onError: (Throwable) -> Unit = {}
    ): Boolean {
        return try {
            // The helper passes its own failures to onError and returns normally, so they are
            // recorded here and reported as false, as is an exception that escapes it.
            var failed = false
            rotateWithImageDecoderAndCopyCorrectedExif(sourceFile, targetFile, rotationDegrees) { e ->
                failed = true
                onError(e)
            }
            !failed
        } catch (e: Exception) {
            onError(e)
            false
        }
    }

    /**
     * Approach using traditional BitmapFactory decoding + Bitmap.compress
     * - Decodes the full bitmap, rotates with Matrix, compresses to JPEG, and copies EXIF
     * - Then sets the EXIF dimensions to the rotated size and ORIENTATION to 1 (normal)
     */
    private fun rotateWithBitmapAndCopyCorrectedExif(
        sourceFile: File,
        targetFile: File,
        rotationDegrees: Float,
        onError: (Throwable) -> Unit
    ) {
        val rotated: Bitmap
        try {
            val bitmap = android.graphics.BitmapFactory.decodeFile(sourceFile.absolutePath)
            val matrix = android.graphics.Matrix().apply {
                postRotate(rotationDegrees)
            }
            // With a rotation matrix the result is sized to the rotated bounds, so 90 degrees
            // turns 4000x3000 into 3000x4000.
            rotated = android.graphics.Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            FileOutputStream(targetFile).use { outputStream ->
                rotated.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, outputStream)
            }
            bitmap.recycle()
        } catch (e: Throwable) {
            onError(e)
            return
        }
        run {
            // Copy EXIF then set dimensions and orientation to 1 (normal)
            ExifUtils.copyAllExifData(
                originalFile = sourceFile,
                targetFile = targetFile,
                beforeFinalExifWrite = { newExif ->
                    newExif.setAttribute("ImageWidth", rotated.width.toString())
                    newExif.setAttribute("ImageLength", rotated.height.toString())
                    // Set orientation to normal since we've already rotated pixels
                    newExif.setAttribute("Orientation", "1")
                },
                onError = onError
            )
        }
        rotated.recycle()
    }

    /**
     * Approach using ImageDecoder + post processor, then set dimensions and ORIENTATION=1
     */
    private fun rotateWithImageDecoderAndCopyCorrectedExif(
        sourceFile: File,
        targetFile: File,
        rotationDegrees: Float,
        onError: (Throwable) -> Unit
    ) {
        val rotatedBitmap: Bitmap
        val outputStream: FileOutputStream
        try {
            val source = ImageDecoder.createSource(sourceFile)
            val decoded = ImageDecoder.decodeBitmap(source) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                decoder.postProcessor = PostProcessor { canvas: Canvas ->
                    val w = canvas.width.toFloat()
                    val h = canvas.height.toFloat()
                    // The pivot is the canvas centre: on a 4000x3000 canvas that is (2000, 1500).
                    canvas.rotate(rotationDegrees, w / 2f, h / 2f)
                    // OPAQUE marks the result as having no transparency, matching the JPEG output.
                    PixelFormat.OPAQUE
                }
            }
            val matrix = android.graphics.Matrix().apply {
                postRotate(rotationDegrees)
            }
            rotatedBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
            if (decoded !== rotatedBitmap) decoded.recycle()
            // Opening the stream creates or truncates the target; a failure here returns before
            // any EXIF is copied.
            outputStream = FileOutputStream(targetFile)
        } catch (e: Throwable) {
            onError(e)
            return
        }
        try {
            // use closes the stream even if compress throws, so the JPEG is complete on disk
            // before ExifInterface reads it.
            outputStream.use {
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
            }
        } catch (e: Throwable) {
            onError(e)
            return
        }
        // Dimensions are set in the callback because the dimension tags are excluded from copying;
        // Orientation is set after the copy so it overrides the original's value.
        run {
            // Copy EXIF then set dimensions and orientation to 1 (normal)
            ExifUtils.copyAllExifData(
                originalFile = sourceFile,
                targetFile = targetFile,
                beforeFinalExifWrite = { newExif ->
                    newExif.setAttribute("ImageWidth", rotatedBitmap.width.toString())
                    newExif.setAttribute("ImageLength", rotatedBitmap.height.toString())
                    // Set orientation to normal since we've already rotated pixels
                    newExif.setAttribute("Orientation", "1")
                },
                onError = onError
            )
        }
        // Recycled only after the callback has read its width and height.
        rotatedBitmap.recycle()
    }


}
