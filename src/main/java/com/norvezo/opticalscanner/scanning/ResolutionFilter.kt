/*
 * Takes part in CameraX resolution selection: logs the offered sizes and rotation, then keeps
 * non-square sizes of 1.4 to 1.6 million pixels.
 */
package com.norvezo.opticalscanner.scanning

import android.util.Size

class ResolutionFilter() : androidx.camera.core.resolutionselector.ResolutionFilter {
    override fun filter(supportedSizes: MutableList<Size>, rotation: Int): List<Size> {
        BarcodeScanningSessionBuilder.log.info(
            "Supported resolutions offered to filter at rotation: $rotation \r\n${
                supportedSizes.joinToString(
                    ",\r\n"
                )
            }"
        )
        // With these bounds the product exceeds 8,000,000, so no retry happens. For example,
        // 1600x900 (1,440,000) is kept and 1920x1080 is dropped.
        val filtered = BarcodeScanningSessionBuilder.filterSizesByArea(
            1400.0 * 1000.0,
            1600.0 * 1000.0,
            supportedSizes
        )

        BarcodeScanningSessionBuilder.log.info("Filtered results: (${filtered.joinToString()})")
        return filtered
    }
}
