/*
 * Builds, once, six MapLibre source-and-layer pairs that draw a route: a background line, a
 * tracking line, and an arrow made of a white shaft and head over black casings. Each pair holds
 * an init lambda that, given a Style, adds its GeoJSON source, icon bitmap and layer, skipping any
 * source or layer whose id already exists. Reflection gathers the pairs into lists sorted by
 * order. The casing pairs add no source and reuse the ids of the arrow head and body sources, so
 * they draw the same features.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.interpolate
import org.maplibre.android.style.expressions.Expression.linear
import org.maplibre.android.style.expressions.Expression.step
import org.maplibre.android.style.expressions.Expression.stop
import org.maplibre.android.style.expressions.Expression.zoom
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.Source
import com.norvezo.reader.R

/**
 * The constructor is private, so the only instance is the one build() creates through INSTANCE.
 */
internal class MapLayerConfig private constructor(
    val backgroundLine: MapSourceAndLayer,
    val trackingLine: MapSourceAndLayer,
    val arrowBodyCasing: MapSourceAndLayer,
    val arrowHeadCasing: MapSourceAndLayer,
    val arrowBody: MapSourceAndLayer,
    val arrowHead: MapSourceAndLayer,
) {
    /**
     * Reads every declared field by reflection and keeps those holding a MapSourceAndLayer. The
     * lazy delegate fields and the Companion field fail the cast and are dropped. The six pairs
     * that remain are ordered from arrowHead (0) to backgroundLine (5).
     */
    val fields: List<MapSourceAndLayer> by lazy {
        this::class.java.declaredFields
            .mapNotNull { field ->
                field.isAccessible = true
                field.get(this) as? MapSourceAndLayer?
            }
            .sortedBy { it.order }
    }
    /**
     * Uses the same reflection but keeps only fields whose name starts with "arrow". This gives
     * four pairs in the order arrowHead, arrowBody, arrowHeadCasing, arrowBodyCasing.
     */
    val arrowFields: List<MapSourceAndLayer> by lazy {
        this::class.java.declaredFields
            .mapNotNull { field ->
                field.isAccessible = true
                // Membership depends on the property name, so renaming an arrow property removes
                // it from this list.
                if (!field.name.startsWith("arrow")) return@mapNotNull null
                field.get(this) as? MapSourceAndLayer
            }
            .sortedBy { it.order }
    }

    companion object {
        // MAP FEATURE PREREQUISITES
        private const val backgroundLineSource = "tem-bgline-source"
        private const val backgroundLineLayer = "tem-bgline-layer"
        private const val trackingLineSource = "tem-trackline-source"
        private const val trackingLineLayer = "tem-trackline-layer"
        /**
         * Used as the opacity step output from zoom 14 up; opaqueAlpha is the output below zoom
         * 14.
         */
        private const val transparentAlpha = 1f
        private const val opaqueAlpha = 0f

        /**
         * Zoom range over which arrow widths and icon sizes are interpolated linearly.
         */
        private const val minArrowZoom = 8
        private const val maxArrowZoom = 14

        // MAP ARROW WIDTHS
        private const val minZoomArrowHeadScale = 0.1f
        /**
         * Head icon scale at zoom 8 and 14; at zoom 11 the interpolation gives 0.1 + (0.6 - 0.1) /
         * 2 = 0.35.
         */
        private const val maxZoomArrowHeadScale = 0.6f
        /**
         * Shaft width at zoom 8 and 14; at zoom 11 the interpolation gives 1.8 + (6.2 - 1.8) / 2 =
         * 4.0.
         */
        private const val minZoomArrowShaftScale = 1.8f
        private const val maxZoomArrowShaftScale = 6.2f
        /**
         * At each stop the casing is wider than the shaft (1.9 against 1.8, 7.0 against 6.2), so a
         * black rim shows around the white shaft.
         */
        private const val minZoomArrowShaftCasingScale = 1.9f
        private const val maxZoomArrowShaftCasingScale = 7.0f

        // ARROW HEAD
        private const val arrowHeadSource = "tem-arrowhed-source"
        /**
         * Same id as arrowHeadSource, so the casing symbol layer reads the head's features; only
         * the arrowHead lambda adds this source.
         */
        private const val arrowHeadCasingSource = "tem-arrowhed-source"
        private const val arrowHeadLayer = "tem-arrowhed-layer"
        private const val arrowHeadCaseLayer = "tem-arrowhedcase-layer"
        /**
         * MapLibre multiplies icon offset by icon size, so at zoom 14 (size 0.6) the shift on y is
         * -4.2 pixels.
         */
        private val arrowHeadOffset = arrayOf(0f, -7f) // x, y
        private const val arrowHeadIcon = "navigation-arrow-head-icon"
        private const val arrowHeadIconCasing = "navigation-arrow-head-icon-casing"

        // ARROW BODY
        private const val arrowBodySource = "tem-arrowbod-source"
        private const val arrowBodyLayer = "tem-arrowbod-layer"
        private const val arrowBodyCasingSource = "tem-arrowbod-source" // same source as the arrow body
        private const val arrowBodyCaseLayer = "tem-arrowbodcase-layer"
        /**
         * Zoom at which arrow opacity steps, and the max zoom of the arrow-head source; it equals
         * maxArrowZoom.
         */
        private const val arrowHiddenZoomLevel = 14

        // ARROW DIRECTION
        private const val arrowBearing = "navigation-arrow-bearing" // Feature property read for the icon rotation

        /**
         * Built on first access and then shared; the init lambdas inside run only when initialise
         * is called with a Style.
         */
        val INSTANCE: MapLayerConfig by lazy { build() }

        const val baseLayerId = "road_label"

        private fun build(): MapLayerConfig {
            // Line metrics are enabled so layers on this source can use line-progress expressions
            // such as line gradients. No paint properties are set on the layer here.
            val backgroundLine = MapSourceAndLayer(backgroundLineSource, backgroundLineLayer, 5) { style, item, beforeItem, _ ->
                GeoJsonSource(item.sourceId, GeoJsonOptions().withLineMetrics(true))
                    .also { style.addSourceIfAbsent(it) }
                LineLayer(item.layerId, item.sourceId)
                    .also { style.addLayerBelowIfAbsent(it, beforeItem) }
            }
            // Built the same way as the background line; its order of 4 places it before the
            // background line in fields.
            val trackingLine = MapSourceAndLayer(trackingLineSource, trackingLineLayer, 4) { style, item, beforeItem, _ ->
                GeoJsonSource(item.sourceId, GeoJsonOptions().withLineMetrics(true))
                    .also { style.addSourceIfAbsent(it) }
                LineLayer(item.layerId, item.sourceId)
                    .also { style.addLayerBelowIfAbsent(it, beforeItem) }
            }

            // Adds no source and reads the arrow-body source, which only the arrowBody lambda
            // adds. The layer starts hidden, and its opacity is 0 below zoom 14 and 1 from zoom 14
            // up.
            val arrowBodyCasing = MapSourceAndLayer(arrowBodyCasingSource, arrowBodyCaseLayer, 3) { style, item, beforeItem, _ ->
                LineLayer(item.layerId, item.sourceId)
                    .withProperties(
                        PropertyFactory.lineColor(Expression.color(Color.parseColor("black"))),
                        PropertyFactory.lineWidth(interpolate(linear(), zoom(), stop(minArrowZoom, minZoomArrowShaftCasingScale), stop(arrowHiddenZoomLevel, maxZoomArrowShaftCasingScale))),
                        PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                        PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                        PropertyFactory.visibility(Property.NONE),
                        PropertyFactory.lineOpacity(step(zoom(), opaqueAlpha, stop(arrowHiddenZoomLevel, transparentAlpha))),
                    )
                    .also { style.addLayerBelowIfAbsent(it, beforeItem) }
            }

            // Tints the casing drawable black and registers it as arrowHeadIconCasing. If the
            // drawable cannot be loaded, no image is added, but the layer is still created.
            val arrowHeadCasing = MapSourceAndLayer(arrowHeadCasingSource, arrowHeadCaseLayer, 2) { style, item, beforeItem, state ->
                AppCompatResources.getDrawable(state.view.context, R.drawable.ic_arrow_head_casing)?.let { arrowHeadCasingDrawable ->
                    DrawableCompat.wrap(arrowHeadCasingDrawable).apply {
                        // mutate() gives this drawable its own state, so the tint does not change
                        // other drawables loaded from the same resource.
                        DrawableCompat.setTint(mutate(), Color.parseColor("black"))
                    }.also {
                        style.addImage(arrowHeadIconCasing, getBitmapFromDrawable(it))
                    }
                }
                // Each feature's navigation-arrow-bearing property sets the rotation, aligned to
                // the map so the head turns with it. Overlap and placement are ignored so that
                // collisions with labels never hide it.
                SymbolLayer(item.layerId, item.sourceId)
                    .withProperties(
                        PropertyFactory.iconImage(arrowHeadIconCasing),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconSize(interpolate(linear(), zoom(), stop(minArrowZoom, minZoomArrowHeadScale), stop(maxArrowZoom, maxZoomArrowHeadScale))),
                        PropertyFactory.iconOffset(arrowHeadOffset),
                        PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP),
                        PropertyFactory.iconRotate(get(arrowBearing)),
                        PropertyFactory.visibility(Property.NONE),
                        PropertyFactory.iconOpacity(step(zoom(), opaqueAlpha, stop(maxArrowZoom, transparentAlpha))),
                    )
                    .also { style.addLayerBelowIfAbsent(it, beforeItem) }
            }

            // Unlike the arrow-head source, this one is created with no initial data and no max
            // zoom.
            val arrowBody = MapSourceAndLayer(arrowBodySource, arrowBodyLayer, 1) { style, item, beforeItem, _ ->
                GeoJsonSource(item.sourceId).also { style.addSourceIfAbsent(it) }
                LineLayer(item.layerId, item.sourceId)
                    .withProperties(
                        PropertyFactory.lineColor(Expression.color(Color.parseColor("white"))),
                        PropertyFactory.lineWidth(interpolate(linear(), zoom(), stop(minArrowZoom, minZoomArrowShaftScale), stop(maxArrowZoom, maxZoomArrowShaftScale))),
                        PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                        PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                        PropertyFactory.visibility(Property.NONE),
                        PropertyFactory.lineOpacity(step(zoom(), opaqueAlpha, stop(arrowHiddenZoomLevel, transparentAlpha))),
                    )
                    .also { style.addLayerBelowIfAbsent(it, beforeItem) }
            }

            // Has order 0, so it comes first in both lists. Its source starts as an empty
            // FeatureCollection with max zoom 14 and also feeds the head casing layer.
            val arrowHead = MapSourceAndLayer(arrowHeadSource, arrowHeadLayer, 0) { style, item, beforeItem, state ->
                GeoJsonSource(item.sourceId, FeatureCollection.fromFeatures(emptyArray<Feature>()), GeoJsonOptions().withMaxZoom(arrowHiddenZoomLevel))
                    .also { style.addSourceIfAbsent(it) }

                AppCompatResources.getDrawable(state.view.context, R.drawable.ic_arrow_head)?.let { arrowHeadDrawable ->
                    DrawableCompat.wrap(arrowHeadDrawable).apply {
                        // Tinted white, to sit over the black casing icon drawn by the order-2
                        // layer.
                        DrawableCompat.setTint(mutate(), Color.parseColor("white"))
                    }.also {
                        style.addImage(arrowHeadIcon, getBitmapFromDrawable(it))
                    }
                }
                SymbolLayer(item.layerId, item.sourceId)
                    .withProperties(
                        PropertyFactory.iconImage(arrowHeadIcon),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconSize(interpolate(linear(), zoom(), stop(minArrowZoom, minZoomArrowHeadScale), stop(arrowHiddenZoomLevel, maxZoomArrowHeadScale))),
                        PropertyFactory.iconOffset(arrowHeadOffset),
                        PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP),
                        PropertyFactory.iconRotate(get(arrowBearing)),
                        PropertyFactory.visibility(Property.NONE),
                        PropertyFactory.iconOpacity(step(zoom(), opaqueAlpha, stop(arrowHiddenZoomLevel, transparentAlpha))),
                    )
                    .also { style.addLayerBelowIfAbsent(it, beforeItem) }
            }

            return MapLayerConfig(
                backgroundLine = backgroundLine,
                trackingLine = trackingLine,
                arrowBodyCasing = arrowBodyCasing,
                arrowHeadCasing = arrowHeadCasing,
                arrowBody = arrowBody,
                arrowHead = arrowHead
            )
        }

        /**
         * MapLibre throws when a source id is added twice, so repeated initialisation leaves an
         * existing source in place.
         */
        private fun Style.addSourceIfAbsent(source: Source) {
            if (getSource(source.id) == null) {
                addSource(source)
            }
        }

        /**
         * Adds the layer directly beneath the layer with id below, only when no layer with this id
         * exists yet.
         */
        private fun Style.addLayerBelowIfAbsent(layer: Layer, below: String) {
            if (getLayer(layer.id) == null) {
                addLayerBelow(layer, below)
            }
        }

        /**
         * Converts a drawable into the Bitmap that Style.addImage needs.
         */
        private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                // A BitmapDrawable already holds pixels, so its bitmap is returned as is.
                return drawable.bitmap!!
            }
            // Other drawables, such as vectors, are rasterised at their intrinsic pixel size;
            // createBitmap throws if either dimension is zero or negative.
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds must cover the whole canvas, or the drawable draws at whatever bounds it
            // had before.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
