/*
 * Composable that lays a full-size canvas over its parent and passes the canvas's draw scope to
 * BarcodePathsDrawer. The three colours default to theme values from LocalCoreUiColors.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.LocalCoreUiColors

@Composable
fun BarcodePathsOverlay(
    barcodePaths: SnapshotStateMap<*, StampedBarcode>,
    requiredColor: Color = LocalCoreUiColors.current.successGreen,
    successColor: Color = LocalCoreUiColors.current.whiteText,
    errorColor: Color = LocalCoreUiColors.current.errorRed
) {
    // Reading the map during composition makes this recompose when it becomes non-empty, and while
    // it is empty no Box or Canvas is added.
    if (barcodePaths.isEmpty()) return
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        Canvas(Modifier.fillMaxSize()) {
            // A new drawer is built on every draw pass and called at once with this scope.
            BarcodePathsDrawer(barcodePaths, requiredColor, successColor, errorColor)(this)
        }
    }
}
