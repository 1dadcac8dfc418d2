/*
 * Draws a stroked outline for each stamped barcode in the map over the full available area. The
 * outline's color comes from the barcode's state, and its opacity comes from the entry's alpha.
 * Both the composition and the draw block read the snapshot map, so adding, removing or replacing
 * entries updates the overlay.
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
import theme.LocalCoreUiColors

@Composable
fun BarcodePathsOverlay(
    barcodePaths: SnapshotStateMap<Any, StampedBarcode>,
    progressColor: Color = LocalCoreUiColors.current.successGreen,
    successColor: Color = LocalCoreUiColors.current.whiteText,
    errorColor: Color = LocalCoreUiColors.current.errorRed) {

    // An empty map emits nothing, so no Box or Canvas is added to the layout.
    if (barcodePaths.isEmpty())
        return

    Box(Modifier.fillMaxSize()) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Checked again here because the draw block reads the map at draw time, not at
            // composition time.
            if (barcodePaths.isEmpty())
                return@Canvas

            barcodePaths.forEach { (_, value) ->

                val pathColor = when {
                    value.barcode.requiredProgress -> progressColor
                    value.barcode.success -> successColor
                    else -> errorColor
                }

                drawPath(
                    path = value.barcode.toPath(),
                    color = pathColor.copy(alpha = value.alpha),
                    style = Stroke(width = 16f)
                )
            }
        }
    }
}
