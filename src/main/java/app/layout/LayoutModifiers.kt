/*
 * LayoutScope extensions: fullWidth wraps its two limits in a SizeSpec, and segmented returns
 * UnitInvoker itself.
 */
package app.layout

import androidx.compose.ui.unit.Dp
import app.singleton.LayoutScope
import app.singleton.SizeSpec
import app.singleton.UnitInvoker

fun LayoutScope.fullWidth(
    maxWidth: Dp = Dp(0f),
    maxHeight: Dp = Dp(0f),
): SizeSpec {
    return SizeSpec(
        maxWidth = maxWidth,
        maxHeight = maxHeight,
    )
}

fun LayoutScope.segmented(): UnitInvoker {
    return UnitInvoker
}
