/*
 * Draws L-shaped brackets at the four corners of the configured scanning rectangle on a
 * full-screen canvas. The bracket path is built once from barcodeAreaConfig.rect and is then
 * stroked in the caller's colour on every draw.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration

@Composable
fun ScanningFilterOverlay(barcodeAreaConfig: BarcodeScanningAreaConfiguration, userCornerColor: Color) {
    // Corner brackets around the scanning area
    val cornerPath = remember {
        // remember has no keys, so a later change to barcodeAreaConfig keeps the first path. The
        // arm lengths take raw dp numbers as pixels: 105 horizontally and 75 vertically.
        val edgeX = 15.dp.value * 7
        val edgeY = 15.dp.value * 5
        Path().apply {
            val rect = barcodeAreaConfig.rect
            with(rect) {
                // Each corner is two separate strokes that both start at the corner point. On the
                // bottom and right edges the arm length is subtracted so that every arm points
                // into the rectangle.
                moveTo(left.toFloat(), top.toFloat())
                lineTo(left.toFloat(), (top + edgeY).toFloat())
                moveTo(left.toFloat(), top.toFloat())
                lineTo((left + edgeX).toFloat(), top.toFloat())
                moveTo(left.toFloat(), bottom.toFloat())
                lineTo(left.toFloat(), (bottom - edgeY).toFloat())
                moveTo(left.toFloat(), bottom.toFloat())
                lineTo((left + edgeX).toFloat(), bottom.toFloat())
                moveTo(right.toFloat(), top.toFloat())
                lineTo(right.toFloat(), (top + edgeY).toFloat())
                moveTo(right.toFloat(), top.toFloat())
                lineTo((right - edgeX).toFloat(), top.toFloat())
                moveTo(right.toFloat(), bottom.toFloat())
                lineTo(right.toFloat(), (bottom - edgeY).toFloat())
                moveTo(right.toFloat(), bottom.toFloat())
                lineTo((right - edgeX).toFloat(), bottom.toFloat())
            }
        }
    }

    Canvas(modifier = Modifier.fillMaxSize()) {
        // A Stroke with default arguments has width 0, which draws a hairline.
        drawPath(path = cornerPath, color = userCornerColor, style = Stroke())
    }
}
