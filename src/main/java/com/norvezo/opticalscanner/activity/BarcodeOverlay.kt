/*
 * Draws the outline of every tracked barcode on a full-size canvas, colored by its state and faded
 * by its own alpha. The map is read both during composition and inside the draw lambda, so Compose
 * updates the overlay when entries are added, removed or replaced. Keys are not used; only the
 * values are drawn.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

@Composable
internal fun BarcodePathsOverlay(
    barcodePaths: SnapshotStateMap<String, StampedBarcode>,
    requiredProgressColor: Color = Color(0xFF6BB12FL),
    successColor: Color = Color.White,
    otherColor: Color = Color(0xFFC45B5BL)
) {
    // When the map is empty, no Box or Canvas is composed at all.
    if (barcodePaths.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxSize()) {
            Canvas(modifier = Modifier.fillMaxSize(),
                onDraw = {
                    if (barcodePaths.isNotEmpty()) {
                        barcodePaths.entries.forEach { e ->
                            val stampedBarcode = e.value
                            // requiredProgress is checked first, so a barcode with both flags true
                            // gets requiredProgressColor; one with neither gets otherColor.
                            val color = if (stampedBarcode.barcode.requiredProgress) requiredProgressColor
                            else if (stampedBarcode.barcode.success) successColor else otherColor
                            // A new path is built from the barcode on every draw, stroked 16 px
                            // wide.
                            this.drawPath(
                                path = stampedBarcode.barcode.toPath(),
                                color = color.copy(alpha = stampedBarcode.alpha),
                                style = Stroke(width = 16f)
                            )
                        }
                    }
                })
        }
    }
}
