package com.norvezo.opticalscanner.scanning

import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionFilter

internal class SupportedResolutionFilter : ResolutionFilter {
    override fun filter(supportedSizes: MutableList<Size>, rotationDegrees: Int): MutableList<Size> {

        // Logs the offered sizes and keeps the non-square ones with an area between 1.4M and 1.6M pixels
        BarcodeScanningSessionFactory.LOGGER.info("Supported resolutions offered to filter at rotation: $rotationDegrees \r\n${supportedSizes.joinToString(",\r\n")}")

        // Bounds are in pixels: 1600x900 (1.44M) is kept, while 1280x720 (0.92M) and 1920x1080
        // (2.07M) are not.
        val sizes = BarcodeScanningSessionFactory.filterSizesByArea(1.4E06, 1.6E06, supportedSizes)
        BarcodeScanningSessionFactory.LOGGER.info("Filtered results: (${sizes.joinToString()})")
        return sizes
    }
}
