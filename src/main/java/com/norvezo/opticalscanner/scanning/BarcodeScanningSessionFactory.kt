/*
 * Builds a BarcodeScanningSession: a CameraX ImageAnalysis in YUV_420_888 whose resolution is
 * picked by SupportedResolutionFilter under the highest-available strategy, plus an ML Kit barcode
 * client limited to the requested formats. SupportedResolutionFilter calls back into the
 * companion's area filter and logger while the resolution is being chosen.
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
import org.slf4j.LoggerFactory

internal class BarcodeScanningSessionFactory(
    private val analysisParameters: BarcodeAnalysisParameters,
    private val areaConfiguration: BarcodeScanningAreaConfiguration) {

    companion object {
        val LOGGER = LoggerFactory.getLogger(BarcodeScanningSession::class.java)

        // Keeps the non-square sizes whose area lies within [lower, upper]; falls back to a wider range or to all sizes
        fun filterSizesByArea(lower: Double, upper: Double, sizes: MutableList<Size>): MutableList<Size> {
            val filtered = sizes
                .filterNot {
                    // Area is computed in Double and checked against inclusive bounds. With
                    // 1.4E6..1.6E6, 1600x900 (1,440,000) is kept, while 1920x1080 (2,073,600) and
                    // any square size are dropped.
                    val area: Double = it.width.toDouble() * it.height
                    it.width == it.height ||
                    area !in lower..upper
                }
                .toMutableList()

            // An empty result retries with each bound widened by 1e5, but only while lower times
            // upper lies in 8E5..8E6; otherwise the unfiltered list comes back.
            return when {
                filtered.isNotEmpty() -> filtered
                (lower * upper) in 8E5..8E6 -> filterSizesByArea(lower - 1e5, upper + 1e5, sizes)
                else -> sizes
            }
        }
    }

    fun build(): BarcodeScanningSession {
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionFilter(SupportedResolutionFilter())
            .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
            .build()

        val analysisProcessor = ImageAnalysis.Builder()
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .setResolutionSelector(resolutionSelector)
            .build()

        val optionsBuilder = BarcodeScannerOptions.Builder()
        if (analysisParameters.barcodeFormats.isNotEmpty()) {
            LOGGER.info("Setting barcode formats: ${analysisParameters.barcodeFormats.joinToString()}")
            // The builder takes a first format plus varargs, so the list is split into its head
            // and the rest. An empty list leaves the builder's default.
            optionsBuilder.setBarcodeFormats(
                analysisParameters.barcodeFormats.first(),
                *analysisParameters.barcodeFormats.drop(1).toIntArray())}

        val vision = BarcodeScanning.getClient(optionsBuilder.build())

        val requiredProgress = analysisParameters.requiredProgress

        // The splitter is passed when there is no preprocessor or when it allows splitting; only
        // allowBarcodeSplitting == false yields null.
        return BarcodeScanningSession(areaConfiguration, analysisProcessor, requiredProgress, vision, analysisParameters.preprocessor,
            if (analysisParameters.preprocessor?.allowBarcodeSplitting != false) analysisParameters.barcodeSplitter else null)
    }
}
