/*
 * Draws four L-shaped corner brackets around the configured barcode scanning rectangle. The
 * bracket path is built from the rectangle's coordinates and cached with remember, then stroked as
 * thick rounded lines on a full-size canvas. Because remember has no keys, the path keeps the
 * rectangle from the first composition.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration

@Composable
internal fun ScanningFilterOverlay(
    barcodeAreaConfig: BarcodeScanningAreaConfiguration,
    color: Color
) {
    val path = remember {
        // Rectangle coordinates are used as canvas pixels, measured from the canvas's top-left
        // corner.
        val barcodeRect = barcodeAreaConfig.rect
        Path().apply {
            // Vertical arms are 75 px long and horizontal arms 105 px. With left 100 and top 200,
            // the top-left bracket runs from (100,200) down to (100,275) and right to (205,200).
            val lineLen = 75f

            val barcodeRectLeft = barcodeRect.left.toFloat()
            val leftCornerHorizontalEnd = barcodeRect.left.toFloat() + 105f
            val barcodeRectRight = barcodeRect.right.toFloat()
            // Right arms run leftward and bottom arms upward, so every arm points into the
            // rectangle.
            val rightCornerHorizontalEnd = barcodeRect.right.toFloat() - 105f
            val barcodeRectBottom = barcodeRect.bottom.toFloat()
            val bottomCornerVerticalEnd = barcodeRect.bottom.toFloat() - lineLen
            val barcodeRectTop = barcodeRect.top.toFloat()
            val topCornerVerticalEnd = barcodeRect.top.toFloat() + lineLen

            // Left top corner
            moveTo(barcodeRectLeft, barcodeRectTop)
            lineTo(barcodeRectLeft, topCornerVerticalEnd)
            // Moving back to the corner starts a new subpath, so the second arm also begins at the
            // corner rather than at the end of the first arm.
            moveTo(barcodeRectLeft, barcodeRectTop)
            lineTo(leftCornerHorizontalEnd, barcodeRectTop)

            // Left bottom corner
            moveTo(barcodeRectLeft, barcodeRectBottom)
            lineTo(barcodeRectLeft, bottomCornerVerticalEnd)
            moveTo(barcodeRectLeft, barcodeRectBottom)
            lineTo(leftCornerHorizontalEnd, barcodeRectBottom)

            // Right top corner
            moveTo(barcodeRectRight, barcodeRectTop)
            lineTo(barcodeRectRight, topCornerVerticalEnd)
            moveTo(barcodeRectRight, barcodeRectTop)
            lineTo(rightCornerHorizontalEnd, barcodeRectTop)

            // Right bottom corner
            moveTo(barcodeRectRight, barcodeRectBottom)
            lineTo(barcodeRectRight, bottomCornerVerticalEnd)
            moveTo(barcodeRectRight, barcodeRectBottom)
            lineTo(rightCornerHorizontalEnd, barcodeRectBottom)
        }
    }

    // The 52 px stroke is centered on the path, so about half its width falls outside the
    // rectangle. Round caps and joins, together with the corner path effect, soften the ends.
    Canvas(modifier = Modifier.fillMaxSize(),
        onDraw = {
            this.drawPath(path, color, style = Stroke(width = 52f, cap = StrokeCap.Round, join = StrokeJoin.Round, pathEffect = PathEffect.cornerPathEffect(15f)))
        })
}
