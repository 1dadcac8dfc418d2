/*
 * Sets padding through set on the mutable insets: four sides, a horizontal and vertical pair
 * mirrored onto opposite sides, or one value.
 */
package app.chart.api

import app.chart.dimensions.MutableEdgeInsets

interface Padding {
    val padding: MutableEdgeInsets

    fun setPadding(
        left: Float = 0f,
        top: Float = 0f,
        right: Float = 0f,
        bottom: Float = 0f
    ) {
        padding.set(left, top, right, bottom)
    }

    fun setPadding(
        horizontal: Float = 0f,
        vertical: Float = 0f
    ) {
        padding.set(horizontal, vertical, horizontal, vertical)
    }

    fun setPadding(
        all: Float = 0f
    ) {
        padding.set(all)
    }
}
