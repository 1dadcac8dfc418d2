/*
 * Sets an implementer's margins per side or with one value through set on its mutable insets;
 * omitted arguments mean zero.
 */
package app.chart.api

import app.chart.dimensions.MutableEdgeInsets

interface Margins {
    val margins: MutableEdgeInsets

    fun setMargins(
        left: Float = 0f,
        top: Float = 0f,
        right: Float = 0f,
        bottom: Float = 0f
    ) {
        margins.set(left, top, right, bottom)
    }

    fun setMargins(
        all: Float = 0f
    ) {
        margins.set(all)
    }
}
