/*
 * Assembles a barcode scanning session: build() sets up a CameraX ImageAnalysis use case that
 * picks its resolution through ResolutionFilter, which calls back into filterSizesByArea here. It
 * also creates an ML Kit scanner limited to the requested formats and passes both to
 * BarcodeScanningSession with the area configuration and analysis parameters. The companion logger
 * is shared with ResolutionFilter.
 */
package com.norvezo.opticalscanner.scanning

import android.util.Size

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Builds a [BarcodeScanningSession] from the analysis parameters and the scanning area configuration.
 */
class BarcodeScanningSessionBuilder(
    private val analysisParameters: BarcodeAnalysisParameters,
    private val areaConfiguration: BarcodeScanningAreaConfiguration

) {
    companion object {
        /**
         * Named after BarcodeScanningSession, so messages from this builder and from
         * ResolutionFilter appear under that logger name.
         */
        val log: Logger =
            LoggerFactory.getLogger(BarcodeScanningSession::class.java)

        /**
         * Filter the non-square sizes by total pixels area. If no sizes match and the range
         * check allows it, the area range is widened and the filter retried; otherwise the
         * unfiltered list of sizes is returned
         */
        fun filterSizesByArea(
            minArea: Double,
            maxArea: Double,
            sizes: List<Size>
        ): List<Size> {

            val matching = sizes.filter {
                it.width != it.height
            }.filter { size ->
                val area = size.height.toDouble() * size.width.toDouble()
                // Square sizes are removed first, and both bounds are inclusive.
                minArea <= area && area <= maxArea

            }
            return when {
                matching.isNotEmpty() -> matching
                // The retry test uses the product of the two bounds, not a pixel count. Each retry
                // widens both ends by 100,000 and filters the original list again. When the
                // product is outside the range, an empty match returns every size, squares
                // included.
                minArea * maxArea >= 800_000.0
                        && minArea * maxArea <= 8_000_000.0 -> {
                    filterSizesByArea(minArea - 100_000, maxArea + 100_000, sizes)
                }

                else -> sizes
            }
        }
    }

    fun build(): BarcodeScanningSession {
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionFilter(
                ResolutionFilter()
            )
            .setResolutionStrategy(
                ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY
            )
            .build()
        val analysisUseCase = ImageAnalysis.Builder()
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .setResolutionSelector(
                resolutionSelector
            )
            .build()

        val barcodeScanningManager = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().apply {
                // With an empty format list no formats are set, so the options builder's defaults
                // apply. Otherwise the list is split into first and rest to match
                // setBarcodeFormats' one-plus-vararg signature.
                if (analysisParameters.barcodeFormats.isNotEmpty()) {
                    log.info("Setting barcode formats: ${analysisParameters.barcodeFormats.joinToString()}")
                    setBarcodeFormats(
                        analysisParameters.barcodeFormats.first(),
                        *analysisParameters.barcodeFormats.drop(1).toIntArray()
                    )
                }
            }.build()
        )

        return BarcodeScanningSession(
            areaConfiguration,
            analysisUseCase,
            analysisParameters.requiredProgress,
            barcodeScanningManager,
            analysisParameters.preprocessor,
            analysisParameters.barcodeSplitter.takeIf {
                // The splitter is passed only when no preprocessor is set; otherwise the session
                // receives null for it.
                analysisParameters.preprocessor == null
            }
        )
    }
}
