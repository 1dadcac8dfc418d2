/*
 * Holds the six LayerSpecs of the navigation layers as one lazily built singleton, together with
 * helpers that the LayerSetup functions call. INSTANCE is the only way to obtain a set because the
 * constructor is private. build gives each spec its source id, layer id, order and set-up
 * function. The arrow body and its casing share one source id, as do the arrow head and its
 * casing. Only the non-casing set-up functions add those shared sources.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer

internal class NavigationLayerSet private constructor(

    /**
     * Covers the full navigation layer set
     */
    val backgroundLine: LayerSpec,
    val trackingLine: LayerSpec,
    val arrowBodyCasing: LayerSpec,
    val arrowHeadCasing: LayerSpec,
    val arrowBody: LayerSpec,
    val arrowHead: LayerSpec,
) {
    val fields: List<LayerSpec> by lazy {
        // Refresh adds layers in this order, so this order fixes the stacking. It differs from the
        // constructor order by placing arrowBody before arrowHeadCasing.
        listOf(backgroundLine, trackingLine, arrowBodyCasing, arrowBody, arrowHeadCasing, arrowHead)
    }
    val arrowFields: List<LayerSpec> by lazy {
        // The same as fields, without the background and tracking lines.
        listOf(arrowBodyCasing, arrowBody, arrowHeadCasing, arrowHead)
    }

    companion object {
        val INSTANCE: NavigationLayerSet by lazy { build() }

        private fun build(): NavigationLayerSet =
            NavigationLayerSet(
                LayerSpec("tem-bgline-source", "tem-bgline-layer", 5, LayerSetup.BACKGROUND_LINE),
                LayerSpec("tem-trackline-source", "tem-trackline-layer", 4, LayerSetup.TRACKING_LINE),
                LayerSpec("tem-arrowbod-source", "tem-arrowbodcase-layer", 3, LayerSetup.ARROW_BODY_CASING),
                LayerSpec("tem-arrowhed-source", "tem-arrowhedcase-layer", 2, LayerSetup.ARROW_HEAD_CASING_ICON),
                LayerSpec("tem-arrowbod-source", layerId = "tem-arrowbod-layer", 1, LayerSetup.ARROW_BODY),
                LayerSpec("tem-arrowhed-source", "tem-arrowhed-layer", 0, LayerSetup.ARROW_HEAD_ICON),
            )

        internal fun addLayerIfAbsent(style: Style, layer: Layer, before: String) {
            // A layer whose id is already in the style is left as it is, so repeated refreshes
            // neither add a duplicate nor apply new properties. before must name a layer present
            // in the style.
            layer.takeIf { style.getLayer(it.id) == null }?.let { style.addLayerBelow(it, before) }
        }

        /**
         * Converts a [Drawable] to a [Bitmap], drawing it onto a new bitmap unless it is a
         * [BitmapDrawable] already
         *
         * @param sourceDrawable image used as source
         * @return the drawable's bitmap or a newly created one
         */
        internal fun toBitmap(sourceDrawable: Drawable): Bitmap {
            if (sourceDrawable is BitmapDrawable) return sourceDrawable.bitmap

            // A drawable with no intrinsic size reports -1 here, which createBitmap rejects. A 24
            // by 24 vector gives a 24 by 24 bitmap, and the bounds below match the canvas size so
            // the drawing fills it.
            val bitmap = Bitmap.createBitmap(sourceDrawable.intrinsicWidth, sourceDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            with(Canvas(bitmap)) {
                sourceDrawable.setBounds(0, 0, width, height)
                sourceDrawable.draw(this)
            }
            return bitmap
        }

        /**
         * The offset is in pixels and scaled by icon-size, with negative y pointing up. At zoom
         * 14, with size 0.6, the arrow moves 4.2 pixels up.
         */
        internal val iconOffset = arrayOf(0f, -7f)
        // Route arrow image constants
        internal const val ARROW_HEAD_IMAGE = "navigation-arrow-head-icon"
        /**
         * Each key must match between addImage and iconImage in LayerSetup, or the symbol layer
         * finds no image.
         */
        internal const val ARROW_HEAD_CASING_IMAGE = "navigation-arrow-head-icon-casing"
        // Marker constants
        internal const val POINT_PROPERTY_BEARING = "navigation-arrow-bearing"
    }
}
