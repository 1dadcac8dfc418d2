/*
 * Holds a zoom range and the current zoom level as floats.
 */
package zoom

data class ZoomCapability(
    val minZoom: Float,
    val maxZoom: Float,
    val currentZoom: Float,
)
