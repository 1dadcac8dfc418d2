/*
 * Draws a supplied vector painter as an Image, in a form that fits a button's RowScope content
 * slot.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.VectorPainter

class ReaderCodesButtonIcon(private val painter: VectorPainter) {
    @Composable
    operator fun invoke(button: RowScope) {
        Image(painter, "")
    }
}
