/*
 * Strokes an outline for each barcode in a snapshot map onto a DrawScope. It is a function object
 * so a Canvas can call it with its own scope. Each entry's state picks the colour, and its alpha
 * field sets the opacity.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class BarcodePathsDrawer(
    private val barcodePaths: SnapshotStateMap<*, StampedBarcode>,
    private val requiredColor: Color,
    private val successColor: Color,
    private val errorColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        if (barcodePaths.isEmpty()) return
        barcodePaths.forEach { entry ->
            val stampedBarcode = entry.value
            val pathColor = when {
                // requiredProgress is checked before success, so a barcode that has both flags is
                // drawn in the required colour.
                stampedBarcode.barcode.requiredProgress -> requiredColor
                stampedBarcode.barcode.success -> successColor
                else -> errorColor
            }
            // The stroke width is the raw dp number, so the line is 16 pixels wide whatever the
            // screen density.
            drawScope.drawPath(
                stampedBarcode.barcode.toPath(),
                color = pathColor.copy(alpha = stampedBarcode.alpha),
                style = Stroke(width = 16.dp.value)
            )
        }
    }
}
