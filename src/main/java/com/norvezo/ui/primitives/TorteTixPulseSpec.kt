package com.norvezo.ui.primitives

/**
 * Timing and appearance of the background reading pulse rings.
 */
internal data class TorteTixPulseSpec(
    val periodMs: Int,
    val maxScale: Float,
    val maxAlpha: Float,
    val ringCount: Int,
)
