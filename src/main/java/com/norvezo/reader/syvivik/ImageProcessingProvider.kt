/*
 * Exposes an ImageProcessingServiceImpl through its IImageProcessingService interface, returning
 * the instance it was given without wrapping it.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.IImageProcessingService
import com.norvezo.opticalscanner.ImageProcessingServiceImpl

object ImageProcessingProvider {
    /**
     * Provides the image processing service implementation.
     */
    fun provideImageProcessingService(impl: ImageProcessingServiceImpl): IImageProcessingService {
        return impl
    }
}
