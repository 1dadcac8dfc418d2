/*
 * Draws L-shaped brackets at the four corners of the configured scanning rectangle, each bracket
 * made of two short lines. The path uses the rectangle's coordinates directly as canvas pixels. It
 * is built once and reused on every draw.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration

@Composable
fun ScanningFilterOverlay(barcodeAreaConfig: BarcodeScanningAreaConfiguration, color: Color) {
    // Corner brackets marking the edges of the scanning area
    val path = remember {
        val rect = barcodeAreaConfig.rect
        val left = rect.left.toFloat()
        val right = rect.right.toFloat()
        val top = rect.top.toFloat()
        val bottom = rect.bottom.toFloat()

        // Arm lengths in pixels. For left=100 and top=200, the top-left bracket runs from
        // (100,275) up to (100,200), then across to (205,200).
        val width = 105f
        val height = 75f

        Path().apply {
            // Each arm starts with its own moveTo at the corner, so the arms are separate subpaths
            // rather than one connected outline.
            moveTo(left, top)
            lineTo(left, top + height)

            moveTo(left, top)
            lineTo(left + width, top)

            moveTo(left, bottom)
            lineTo(left, bottom - height)

            moveTo(left, bottom)
            lineTo(left + width, bottom)

            // On the right and bottom edges the lengths are subtracted, so every arm points into
            // the rectangle.
            moveTo(right, top)
            lineTo(right, top + height)

            moveTo(right, top)
            lineTo(right - width, top)

            moveTo(right, bottom)
            lineTo(right, bottom - height)

            moveTo(right, bottom)
            lineTo(right - width, bottom)
        }
    }

    Canvas(modifier = Modifier.fillMaxSize()) {
        drawPath(
            path = path,
            color = color,
            style = Stroke(
                width = 8.0f,
                cap = StrokeCap.Square
            )
        )
    }
}
