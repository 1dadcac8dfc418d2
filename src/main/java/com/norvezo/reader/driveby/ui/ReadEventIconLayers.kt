/*
 * Adds one MapLibre symbol layer per read-event status to a map style. Each layer draws a
 * pin-plus-icon bitmap registered under its own image name. It shows only features from the
 * GeoJSON source whose `read_status_icon` equals that status's `MeterMarkerStatus` ordinal and
 * whose `display_marker` is true. The specs table drives a single loop, so adding a status means
 * adding one `MarkerLayerSpec`.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context

import com.norvezo.common.CrashHandler
import com.norvezo.reader.R
import com.norvezo.reader.driveby.utils.MeterMarkerStatus

import app.driveby.map.MeterMapUtils

import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer

internal object ReadEventIconLayers {

    /**
     * Filters compare against enum ordinals, so reordering `MeterMarkerStatus` changes which
     * features each layer matches.
     */
    private val layers = listOf(
        MarkerLayerSpec(
            MapConstants.LAYER_ID_READING_SUCCESS,
            MapConstants.ICON_SUCCESS_READ,
            R.drawable.read_success_layer_icon,
            MeterMarkerStatus.Read.ordinal
        ),
        MarkerLayerSpec(
            MapConstants.LAYER_ID_READING_SKIP_RETAIN,
            MapConstants.ICON_SKIPPED_READ,
            R.drawable.skipped_layer_icon,
            MeterMarkerStatus.Skip.ordinal
        ),
        MarkerLayerSpec(
            MapConstants.LAYER_ID_READING_ENCRYPTED,
            MapConstants.ICON_ENCRYPTED_READ,
            R.drawable.read_encrypted_layer_icon,
            MeterMarkerStatus.ReadEncrypted.ordinal
        ),
        MarkerLayerSpec(
            MapConstants.LAYER_ID_READING_LOW_FLOW_RED,
            MapConstants.ICON_LOW_FLOW_RED,
            R.drawable.low_flow_red_layer_icon,
            MeterMarkerStatus.LowFlowRed.ordinal
        ),
        MarkerLayerSpec(
            MapConstants.LAYER_ID_READING_HIGH_FLOW_RED,
            MapConstants.ICON_HIGH_FLOW_RED,
            R.drawable.high_flow_red_layer_icon,
            MeterMarkerStatus.HighFlowRed.ordinal
        ),
        MarkerLayerSpec(
            MapConstants.LAYER_ID_READING_ALARM,
            MapConstants.ICON_ALARM_READ,
            R.drawable.alarm_layer_icon,
            MeterMarkerStatus.Alarm.ordinal
        ),
        MarkerLayerSpec(
            MapConstants.LAYER_ID_RETRY_REQUIRED,
            MapConstants.ICON_RETRY_REQUIRED,
            R.drawable.retry_required_layer_icon,
            MeterMarkerStatus.RetryRequired.ordinal
        ),
        MarkerLayerSpec(
            MapConstants.LAYER_ID_READING_FAILURE,
            MapConstants.ICON_FAILURE_READ,
            R.drawable.read_failure_layer_icon,
            MeterMarkerStatus.Failure.ordinal
        )
    )

    /**
     * `belowLayer` must already exist in `mapStyle`. Layer ids and image names must not already be
     * present in the style.
     */
    fun addAllReadEventRelatedIconSymbolLayers(
        context: Context, mapStyle: Style, belowLayer: String
    ) {
        for (spec in layers) {
            val layerId = spec.layerId
            val imageName = spec.imageName
            val drawable = spec.drawable
            val propertyValue = spec.propertyValue
            try {
                // 2131231041 is the pin drawable the icon is drawn on
                val icon = MeterMapUtils.getPinAndIconBitmap(
                    context, 2131231041, drawable, false
                )
                // The image has to be registered under `imageName` before the layer that names it
                // in `iconImage` can draw anything.
                mapStyle.addImage(imageName, icon)

                // Every layer reads the same GeoJSON source and differs only by image and filter.
                val layer = SymbolLayer(layerId, MapConstants.LAYER_ID_GEO_JSON_SOURCE)
                    .withProperties(
                        PropertyFactory.iconImage(imageName),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    .withFilter(
                        Expression.all(
                            Expression.eq(Expression.get("read_status_icon"), Expression.literal(propertyValue)),
                            Expression.eq(Expression.get("display_marker"), Expression.literal(true))
                        )
                    )

                // Each layer is inserted directly under `belowLayer`, so later specs end up above
                // earlier ones. Overlap is allowed, so where icons overlap, the later ones are
                // drawn on top.
                mapStyle.addLayerBelow(layer, belowLayer)
            } catch (e: Exception) {
                // The exception is reported and then rethrown. The loop stops, and specs after the
                // failing one are not added.
                CrashHandler.uncaughtExceptionInvokedFromJni(e)
                throw e
            }
        }
    }
}
