/*
 * Builds the MapLibre style layers for the drive-by map, and each layer reads features from the
 * GeoJSON source named in the config. Cluster circles and their count labels are filtered on
 * visible_count, meter pins and due-date pins on display_marker, and the reading-in-progress
 * circle on reading_progress and sspnd_read. Bitmaps are registered on the style under names that
 * the layers then look up per feature, and each method adds its images before the layer that names
 * them. Most methods insert below an existing layer ID, so the stacking depends on that anchor
 * being present. The created layer and animator are returned for the caller to drive.
 */
package com.norvezo.reader.driveby.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

import com.norvezo.reader.R
import com.norvezo.reader.driveby.utils.MeterMarker
import app.driveby.map.MeterMapUtils

import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression.all
import org.maplibre.android.style.expressions.Expression.concat
import org.maplibre.android.style.expressions.Expression.eq
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.gt
import org.maplibre.android.style.expressions.Expression.gte
import org.maplibre.android.style.expressions.Expression.has
import org.maplibre.android.style.expressions.Expression.literal
import org.maplibre.android.style.expressions.Expression.lt
import org.maplibre.android.style.expressions.Expression.not
import org.maplibre.android.style.expressions.Expression.toNumber
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.circleColor
import org.maplibre.android.style.layers.PropertyFactory.circleOpacity
import org.maplibre.android.style.layers.PropertyFactory.circleRadius
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.textColor
import org.maplibre.android.style.layers.PropertyFactory.textField
import org.maplibre.android.style.layers.PropertyFactory.textFont
import org.maplibre.android.style.layers.PropertyFactory.textSize
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.SymbolLayer

/**
 * Factory for creating and configuring map layers.
 */
object MapLayerFactory {

    
    /**
     * Adds cluster layers with different colors based on the visible meter count.
     * Creates three cluster layers (large, medium, small) with decreasing count thresholds.
     * Also adds a count label layer to display the number of visible meters in each cluster.
     * Requires FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE() to be defined.
     */
    internal fun addClusterLayers(context: Context, mapStyle: Style, belowLayer: String) {
        // Add three cluster layers with different colors based on the visible count
        val layers = arrayOf(
            intArrayOf(150, ContextCompat.getColor(context, R.color.cluster_large)),
            intArrayOf(20, ContextCompat.getColor(context, R.color.cluster_medium)),
            intArrayOf(0, ContextCompat.getColor(context, R.color.cluster_small))
        )

        // Thresholds run from high to low, so each band is capped by the previous entry. Index 0
        // takes counts of 150 and up, index 1 takes 20 to 149, and index 2 takes 1 to 19 because
        // of the extra greater-than-zero check. A visible_count of 75 draws only in the medium
        // layer.
        for (i in layers.indices) {
            // Layer IDs are the cluster ID prefix followed by the index 0, 1 or 2.
            val clusterLayer: CircleLayer = CircleLayer(FenteTecConfig.INSTANCE.getLAYER_ID_CLUSTER() + i, FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE()).withProperties(
                circleColor(layers[i][1]),
                circleRadius(18f),
                textFont(arrayOf("Roboto Regular")),
            )

            // Add a filter to the cluster layer that hides the circles based on "visible_count"
            val numberOfMeters = toNumber(get("visible_count"))
            clusterLayer.setFilter(
                if (i == 0) {
                    all(
                        has("visible_count"),
                        gt(numberOfMeters, literal(0)),
                        gte(numberOfMeters, literal(layers[i][0]))
                    )
                } else {
                    all(
                        has("visible_count"),
                        gt(numberOfMeters, literal(0)),
                        gte(numberOfMeters, literal(layers[i][0])),
                        lt(numberOfMeters, literal(layers[i - 1][0]))
                    )
                }
            )
            // Each layer inserted below the same anchor lands directly under it, above the layers
            // added earlier, so the small band ends up on top of the medium and large bands.
            mapStyle.addLayerBelow(clusterLayer, belowLayer)
        }

        // Add the count labels
        val count: SymbolLayer = SymbolLayer(FenteTecConfig.INSTANCE.getLAYER_ID_COUNT(), FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE()).withProperties(
            textField("{visible_count}"),
            textSize(12f),
            textColor(Color.WHITE),
            textFont(arrayOf("Roboto Regular"))
        )

        // Add a filter to the count layer that hides the labels based on "visible_count"
        count.setFilter(
            all(
                has("visible_count"),
                gt(toNumber(get("visible_count")), literal(0))
            )
        )
        // Added last against the same anchor, so the count labels sit above all three cluster
        // layers.
        mapStyle.addLayerBelow(count, belowLayer)
    }

    /**
     * Registers one pin image for each warning color under icon_due_date-0, -1 and -2. It then
     * adds a layer that picks the image by appending days_until_due to that prefix. Only values 0,
     * 1 and 2 name a registered image; for example, 2 selects the red pin.
     */
    fun addDueDateLayers(context: Context, mapStyle: Style) {
        val icons = intArrayOf(
            ContextCompat.getColor(context, R.color.warninterpolator_green),
            ContextCompat.getColor(context, R.color.warninterpolator_amber),
            ContextCompat.getColor(context, R.color.warninterpolator_red)
        )
        for (index in icons.indices) {
            val bitmapDueDate = MeterMapUtils.getPinBitmap(context, R.drawable.ic_gis_vector, false, icons[index])
            mapStyle.addImage("icon_due_date-$index", bitmapDueDate)
        }
        val due_dates_layer: Layer = SymbolLayer(
            "due-dates", FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE()
        ).withProperties(
            iconImage(concat(literal("icon_due_date-"), get("days_until_due"))),
            iconAllowOverlap(true)
        ).withFilter(
            eq(get("display_marker"), literal(true))
        )
        // Positioned relative to the unclustered points layer, so addModulesPointsIconsLayer has
        // to add that layer first.
        mapStyle.addLayerBelow(due_dates_layer, FenteTecConfig.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS())
        // The layer starts hidden and stays so until its visibility property is changed.
        due_dates_layer.setProperties(visibility(Property.NONE))
    }

    /**
     * The filter compares 1 with 2, which never holds, so this layer draws no features but still
     * takes a slot in the stack. addLayer places it on top of the layers present at that moment.
     */
    fun addEmptyForegroundLayer(mapStyle: Style) {
        val layer: Layer = SymbolLayer(FenteTecConfig.EMPTY_FOREGROUND_LAYER, FenteTecConfig.EMPTY_FOREGROUND_LAYER)
            .withFilter(
                eq(literal(1), literal(2))
            )
        layer.setProperties(visibility(Property.VISIBLE))
        mapStyle.addLayer(layer)
    }

    fun addModulesPointsIconsLayer(context: Context, mapStyle: Style, belowLayer: String) {
        val layerId = FenteTecConfig.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS()
        // Each MeterMarker entry is registered under its enum name, so the feature property named
        // by ICON_MODULE_NAME must hold one of those names for a pin to appear.
        for (markerIcon in MeterMarker.entries) {
            val marker = MeterMapUtils.getPinAndIconBitmap(context, R.drawable.ic_gis_pin, markerIcon.resourceId, false)
            mapStyle.addImage(markerIcon.name, marker)
        }

        // Uses the unclustered points ID, which addDueDateLayers uses as its anchor.
        val iconsLayer: Layer = SymbolLayer(layerId, FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE()).withProperties(
            iconImage(get(FenteTecConfig.INSTANCE.getICON_MODULE_NAME())),
            iconAllowOverlap(true)
        ).withFilter(
            eq(get("display_marker"), literal(true))
        )
        mapStyle.addLayerBelow(iconsLayer, belowLayer)
    }

    /**
     * Creates the reading pulse animators for layers placed below the given layer.
     */
    fun addReadingAnimatorsLayers(mapStyle: Style, belowLayer: String): ReadingPulseAnimators {
      // Construction is handed entirely to ReadingPulseAnimators with the same style and anchor.
      return ReadingPulseAnimators(mapStyle, belowLayer)
    }


    /**
     * Adds a circle layer to highlight points with reading in progress.
     * Only displayed markers are included; points with a suspended read are excluded.
     */
    fun addReadingInProgressLayer(
        style: Style,
        layerName: String?,
        color: String?,
        opacity: Float,
        belowLayer: String
    ): CircleLayer {
        val readingInProgressLayer = CircleLayer(layerName, FenteTecConfig.INSTANCE.getGEO_JSON_SOURCE()).apply {
            sourceLayer = "point1"
            // color must be a string that Color.parseColor accepts, such as "#FF0000"; otherwise
            // parseColor throws IllegalArgumentException before the layer is added.
            setProperties(
                circleRadius(50f), // Make the dot larger
                circleColor(Color.parseColor(color)),
                circleOpacity(opacity)
            )
            setFilter(all(
                has("reading_progress"),
                eq(get("display_marker"), literal(true)),
                not(has("sspnd_read"))
            ))
        }
        style.addLayerBelow(readingInProgressLayer, belowLayer)
        // The same layer object is returned so the caller can animate its properties, as
        // setupCircleRadiusAnimation does.
        return readingInProgressLayer
    }


    // Animated circle layer
    fun setupCircleRadiusAnimation(readingInProgressLayer: CircleLayer, vararg values: Float): ValueAnimator {
        // Create a value animator that will animate the circle radius
        val circleRadiusAnimator = ValueAnimator.ofFloat(values[0], values[1]) // start and end values
        // The animator above reads only values[0] and values[1]: fewer than two values throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        circleRadiusAnimator.duration = FenteTecConfig.INSTANCE.getANIMATION_DURATION().toLong()
        // Repeats without end and jumps back to the start value each cycle, so the caller has to
        // start it and cancel it.
        circleRadiusAnimator.repeatCount = ValueAnimator.INFINITE
        circleRadiusAnimator.repeatMode = ValueAnimator.RESTART
        // Each frame is passed to a CircleRadiusAnimatorListener bound to this layer.
        circleRadiusAnimator.addUpdateListener(CircleRadiusAnimatorListener(readingInProgressLayer))

        return circleRadiusAnimator
    }

}
