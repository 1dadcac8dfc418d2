package com.norvezo.reader.driveby.ui

import android.content.Context

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.norvezo.common.CrashHandler
import com.norvezo.reader.R
import com.norvezo.reader.driveby.utils.MeterMarkerStatus
import app.driveby.map.MeterMapUtils

/**
 * This class manages the static layers and adding all those layers to the map style for symbols
 * marking a read meter status (eg success read, encrypted read, ...etc)
 */
object DriveByReadEventLayers {

    // List of all read status related symbol layers, each with its corresponding image, icon drawable, and property value
    private val layers = listOf(
        MeterIconLayer(MapConstants.LAYER_ID_READING_SUCCESS, MapConstants.ICON_SUCCESS_READ, R.drawable.drive_by_read, MeterMarkerStatus.Read.ordinal),
        MeterIconLayer(MapConstants.LAYER_ID_READING_SKIP_RETAIN, MapConstants.ICON_SKIPPED_READ, R.drawable.drive_by_skip, MeterMarkerStatus.Skip.ordinal),
        MeterIconLayer(MapConstants.LAYER_ID_READING_ENCRYPTED, MapConstants.ICON_ENCRYPTED_READ, R.drawable.drive_by_read_encrypted, MeterMarkerStatus.ReadEncrypted.ordinal),
        MeterIconLayer(MapConstants.LAYER_ID_READING_LOW_FLOW_RED, MapConstants.ICON_LOW_FLOW_RED, R.drawable.drive_by_low_cons_red, MeterMarkerStatus.LowFlowRed.ordinal),
        MeterIconLayer(MapConstants.LAYER_ID_READING_HIGH_FLOW_RED, MapConstants.ICON_HIGH_FLOW_RED, R.drawable.drive_by_high_cons_red, MeterMarkerStatus.HighFlowRed.ordinal),
        MeterIconLayer(MapConstants.LAYER_ID_READING_ALARM, MapConstants.ICON_ALARM_READ, R.drawable.drive_by_alarm, MeterMarkerStatus.Alarm.ordinal),
        MeterIconLayer(MapConstants.LAYER_ID_RETRY_REQUIRED, MapConstants.ICON_RETRY_REQUIRED, R.drawable.drive_by_retry_required, MeterMarkerStatus.RetryRequired.ordinal),
        MeterIconLayer(MapConstants.LAYER_ID_READING_FAILURE, MapConstants.ICON_FAILURE_READ, R.drawable.drive_by_failed, MeterMarkerStatus.Failure.ordinal)
    )

    /**
     * Adds all read event-related symbol layers to the given mapboxMap, positioned below a specified layer.
     */
    fun addAllReadEventRelatedIconSymbolLayers(context: Context, mapboxMap: MapboxMap, belowLayer: String) {
        // All layers go below the same belowLayer. Mapbox puts each new layer directly under
        // belowLayer, so it sits above the ones added before it. Where icons overlap, later list
        // entries draw on top, with Failure topmost.
        layers.forEach {
            addMutuallyExclusiveReadStatusLayer(context, mapboxMap, it.layerId, it.imageName, it.drawable, belowLayer, it.propertyValue)
        }
    }

    /**
     * Adds a symbol layer for a specific read event to the map style, ensuring mutual exclusivity.
     */
    private fun addMutuallyExclusiveReadStatusLayer(context: Context, mapboxMap: MapboxMap, layerId: String, imageName: String, drawable: Int, belowLayer: String, propertyValue: Int) {
        // The callback runs once the style has loaded, so each layer is added separately on its
        // own callback.
        mapboxMap.getStyle {
            try {
                // The image must be registered under imageName before the layer refers to it. The
                // status drawable is combined with the shared pin bitmap.
                it.addImage(imageName, MeterMapUtils.getPinAndIconBitmap(context,
                    R.drawable.ic_pin, drawable, false)
                )

                // A new layer is created from scratch each time
                val symbolLayer = SymbolLayer(layerId, MapConstants.LAYER_ID_GEO_JSON_SOURCE)

                // Overlap is allowed so that nearby meters keep their icon rather than having it
                // hidden by collision.
                symbolLayer.withProperties(
                    PropertyFactory.iconImage(Expression.concat(Expression.literal(imageName))),
                    PropertyFactory.iconAllowOverlap(true)
                )
                // A feature is drawn only when read_status_icon equals this layer's
                // MeterMarkerStatus ordinal and display_marker is true. Ordinals are distinct, so
                // a feature matches at most one layer. Reordering the enum changes which value
                // each layer expects.
                symbolLayer.withFilter(
                    Expression.all(
                        Expression.eq(Expression.get(MapConstants.READ_STATUS_ICON_TYPE), Expression.literal(propertyValue)),
                        Expression.eq(Expression.get(MapConstants.PROPERTY_DISPLAY_MARKER), Expression.literal(true))
                    )
                )

                it.addLayerBelow(symbolLayer, belowLayer)
            } catch (e: Exception) {
                // The error is reported and then rethrown, so it still escapes the style callback
                // rather than silently leaving a layer missing.
                CrashHandler.uncaughtExceptionInvokedFromJni(e)
                throw e
            }
        }
    }

    /**
     * Represents a map layer for a specific meter read event, including its ID, image, icon resource, and property value.
     */
    private class MeterIconLayer(
        val layerId: String,
        val imageName: String,
        val drawable: Int,
        val propertyValue: Int
    )
}
