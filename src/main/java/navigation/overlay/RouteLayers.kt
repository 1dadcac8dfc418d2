/*
 * Holds the six layer specs of the route overlay as one shared instance, plus helpers that
 * StyleLayerInitializer uses while setting them up. Each spec's init is a StyleLayerInitializer
 * whose kind, 0 to 5, follows the listing order. The arrow pairs share sources: the body casing
 * and body read one source, and the head casing and head read another. addLayerIfMissing guards
 * layer insertion by id, and toBitmap turns the arrow-head drawables into bitmaps for style
 * images.
 */
package navigation.overlay

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap

import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer

class RouteLayers private constructor(
    val backgroundLine: LayerSpec,
    val trackingLine: LayerSpec,
    val arrowBodyCasing: LayerSpec,
    val arrowHeadCasing: LayerSpec,
    val arrowBody: LayerSpec,
    val arrowHead: LayerSpec,
) {
    /**
     * All six specs in declaration order, background line first; the list is built once, on first
     * read.
     */
    val fields: List<LayerSpec> by lazy {
        listOf(backgroundLine, trackingLine, arrowBodyCasing, arrowHeadCasing, arrowBody, arrowHead)
    }

    /**
     * The four arrow specs only, leaving out the background and tracking lines.
     */
    val arrowFields: List<LayerSpec> by lazy {
        listOf(arrowBodyCasing, arrowHeadCasing, arrowBody, arrowHead)
    }

    companion object {
        /**
         * Created on first access and then reused, so every caller sees the same LayerSpec
         * objects; order counts down from 5 for the background line to 0 for the arrow head.
         */
        val INSTANCE: RouteLayers by lazy {
            RouteLayers(
                backgroundLine = LayerSpec(
                    sourceId = "tem-bgline-source",
                    layerId = "tem-bgline-layer",
                    order = 5,
                    init = StyleLayerInitializer(0)
                ),
                trackingLine = LayerSpec(
                    sourceId = "tem-trackline-source",
                    layerId = "tem-trackline-layer",
                    order = 4,
                    init = StyleLayerInitializer(1)
                ),
                arrowBodyCasing = LayerSpec(
                    sourceId = "tem-arrowbod-source",
                    layerId = "tem-arrowbodcase-layer",
                    order = 3,
                    init = StyleLayerInitializer(2)
                ),
                arrowHeadCasing = LayerSpec(
                    sourceId = "tem-arrowhed-source",
                    layerId = "tem-arrowhedcase-layer",
                    order = 2,
                    init = StyleLayerInitializer(3)
                ),
                arrowBody = LayerSpec(
                    sourceId = "tem-arrowbod-source",
                    layerId = "tem-arrowbod-layer",
                    order = 1,
                    init = StyleLayerInitializer(4)
                ),
                arrowHead = LayerSpec(
                    sourceId = "tem-arrowhed-source",
                    layerId = "tem-arrowhed-layer",
                    order = 0,
                    init = StyleLayerInitializer(5)
                )
            )
        }

        /**
         * Shared by both arrow-head symbol layers so the casing and the white head are shifted by
         * the same amount.
         */
        internal val arrowOffset = arrayOf(0f, -7f) // adjust up by x in Y axis

        /**
         * Inserts the layer beneath the layer named beforeId; if a layer with the same id already
         * exists, the new layer and its properties are dropped, so a second run leaves the first
         * layer untouched.
         */
        internal fun addLayerIfMissing(style: Style, layer: Layer, beforeId: String) {
            if (style.getLayer(layer.id) == null) {
                style.addLayerBelow(layer, beforeId)
            }
        }

        /**
         * When the drawable is not a BitmapDrawable it needs a positive intrinsic width and
         * height, because bitmap creation rejects zero or negative sizes.
         */
        internal fun toBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                // Returns the bitmap the drawable already holds; the non-null assertion throws if
                // it holds none.
                return drawable.bitmap!!
            }
            return createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight).applyCanvas {
                // The bounds must match the canvas so the drawable fills the whole bitmap when it
                // is drawn into it.
                drawable.setBounds(0, 0, this.width, this.height)
                drawable.draw(this)
            }
        }
    }
}
