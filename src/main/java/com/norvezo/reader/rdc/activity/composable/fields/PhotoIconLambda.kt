/*
 * Wraps a vector painter in a composable lambda that draws it tinted gray. It serves as the
 * tap-to-take-a-photo image and carries a matching content description for accessibility.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.VectorPainter

class PhotoIconLambda(
    private val painter: VectorPainter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = this.painter,
            contentDescription = "Tap to take a photo",
            colorFilter = ColorFilter.tint(Color.Gray)
        )
    }
}
