package com.norvezo.domain

import android.net.Uri

/**
 * Domain service interface for processing and saving images.
 */
interface IImageProcessingService {
    /**
     * Processes an image from source URI and saves it to destination URI.
     *
     * @param sourceUri URI of the source image
     * @param destinationUri URI where the processed image should be saved
     * @return ImageProcessingResult indicating success or failure with error details
     */
    suspend fun processAndSaveImage(
        sourceUri: Uri,
        destinationUri: Uri
    ): ImageProcessingResult
}
