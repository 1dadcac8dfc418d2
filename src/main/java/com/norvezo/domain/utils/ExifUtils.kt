package com.norvezo.domain.utils

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * Utility object for handling EXIF metadata operations
 */
object ExifUtils {
    
    /**
     * Extract and log all available EXIF data from a photo
     */
    @JvmStatic
    @JvmOverloads
    fun logAllExifData(
        uri: Uri, 
        log: (String) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // Any failure while reading, including a path that does not exist or is not an image, goes
        // to onError and nothing is logged.
        try {
            val filePath = uri.path
            if (filePath != null) {
                val exifReader = ExifInterface(filePath)
                val exifData = StringBuilder(512) // Pre-allocate string builder
                exifData.append("=== EXIF Data for Photo: $uri ===")
                exifData.append('\n')
                for (tag in ExifTags.ALL_EXIF_TAGS) {
                    // Absent tags are written as [NONE], so every listed tag gets a line and the
                    // log shows what was missing as well as what was present.
                    val value = exifReader.getAttribute(tag) ?: "[NONE]"
                    exifData.append(tag).append(": ").append(value).append('\n')
                }
                exifData.append("=== End EXIF Data ===")
                log(exifData.toString())
            } else {
                log("Could not get file path from URI for EXIF data logging: $uri")
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
    
    /**
     * Copy all relevant EXIF data from original file to new file
     */
    @JvmOverloads
    fun copyAllExifData(
        originalFile: File, 
        targetFile: File,
        beforeFinalExifWrite: (ExifInterface) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        try {
            val originalExif = ExifInterface(originalFile.absolutePath)
            // The target is read back from the file already written, so saveAttributes rewrites
            // that file in place with the merged tags.
            val newExif = ExifInterface(targetFile.absolutePath)
            
            // Copy all relevant EXIF data from original
            for (tag in ExifTags.COPYABLE_EXIF_TAGS) {
                val value = originalExif.getAttribute(tag)
                // Tags the original lacks are skipped, so the target keeps its own value for them.
                if (value != null) {
                    newExif.setAttribute(tag, value)
                }
            }
            
            // Allow custom EXIF updates to be applied before final save
            beforeFinalExifWrite(newExif)
            
            // Save all attributes (including updated dimensions if custom function was called)
            newExif.saveAttributes()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
