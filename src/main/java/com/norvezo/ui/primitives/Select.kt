package com.norvezo.ui.primitives

import androidx.compose.ui.graphics.Color

/** Lightens [this] by adding [fraction] to each colour channel; alpha is kept. */
private fun Color.plus(fraction: Float): Color {
    val r = red + fraction
    val g = green + fraction
    // Channels are not clamped, so a channel near 1 plus fraction can go past 1.
    val b = blue + fraction
    return copy(red = r, green = g, blue = b)
}
