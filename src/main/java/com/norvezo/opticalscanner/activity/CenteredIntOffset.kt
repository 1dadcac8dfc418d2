/*
 * Turns a centre point and a radius into the integer top-left corner of a square of side twice the
 * radius, for placing an element centred on that point.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class CenteredIntOffset(
    private val packedOffset: Offset,
    private val radius: Float
) : (Any?) -> Any? {
    override fun invoke(density: Any?): Any? =
        with(
            density as Density
        ) {
            // An offset of (100, 80) with a radius of 30 gives (70, 50); toInt truncates toward
            // zero.
            IntOffset(
                x = (packedOffset.x - radius).toInt(),
                y = (packedOffset.y - radius).toInt(),
            )
        }
}
