/*
 * Describes one recognised barcode through its printed text, format code, bounding-box edges and
 * optional alternative splits with a chosen index. create flattens a RectF into four edge floats
 * and keeps success only for non-blank text. toPath lazily builds and caches a closed rectangle
 * from those edges. toSuccessfulResult converts the barcode to a domain BarcodeResult and prefers
 * the selected split over the printed text.
 */
package com.norvezo.opticalscanner.scanning

import android.graphics.RectF
import androidx.compose.ui.graphics.Path
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.domain.activity.ResultFormat

@Serializable
data class BarcodeData(
    val printedBarcodeValue: String,
    val success: Boolean,
    val requiredProgress: Boolean,
    val format: Int,
    val l: Float,
    val t: Float,
    val r: Float,
    val b: Float,
    val barcodeSplits: List<String>? = null,
    val selectedSplitIndex: Int = -1,
) {
    companion object {
        val NULL = BarcodeData("", false, false, -1, 0f, 0f, 0f, 0f)

        fun create(
            printedBarcode: String,
            format: Int,
            success: Boolean,
            requiredProgress: Boolean,
            rectF: RectF,
            barcodeSplits: List<String>? = null,
        ): BarcodeData {
            // For example, success true with text made only of spaces gives success false.
            return BarcodeData(
                printedBarcodeValue = printedBarcode,
                success = success && !printedBarcode.isBlank(),
                requiredProgress = requiredProgress,
                format = format,
                l = rectF.left,
                t = rectF.top,
                r = rectF.right,
                b = rectF.bottom,
                barcodeSplits = barcodeSplits,
            )
        }
    }

    /**
     * This field is declared outside the constructor, so it is left out of equals and copy, and
     * any copy starts with no cached path.
     */
    @Transient
    private var path: Path? = null

    fun toPath(): Path {
        if (path != null) {
            return path!!
        }

        val newPath = Path()
        newPath.moveTo(l, t)
        newPath.lineTo(r, t)
        newPath.lineTo(r, b)
        newPath.lineTo(l, b)
        newPath.close()

        path = newPath
        return newPath
    }

    fun toSuccessfulResult(): BarcodeResult {
        val successValue = if (barcodeSplits != null && selectedSplitIndex > -1)
            barcodeSplits[selectedSplitIndex]
        else
            printedBarcodeValue
        return BarcodeResult(successValue, ResultFormat.getForFormat(format))
    }
}
