/*
 * Two composable effects draw meter data onto a MapLibre style reached through
 * MapboxMapReference.applyToStyle. MeterPinDrawingEffect reruns when meterInfo changes. It places
 * one pin at the meter location and one symbol per read-history entry, choosing a skip or read
 * icon for each feature. TrackingLineEffect reruns on each new currentLocation and draws a
 * straight line from the device to the meter. Both effects create their GeoJSON sources and layers
 * on the first run and afterwards only replace source data, so the layers persist across runs.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.norvezo.domain.MeterInfo
import com.norvezo.domain.gis.MapPinIconFactory
import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.domain.gis.StyleUtils
import theme.LocalCoreUiColors
import ui.icons.DrawableIds
import com.norvezo.ui.maps.DEFAULT_METER_PIN_OPTIONS
import com.norvezo.ui.maps.MapboxMapReference
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.utils.BitmapUtils
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

@Composable
internal fun MeterPinDrawingEffect(
    meterInfo: MeterInfo,
    mapboxMapReference: MapboxMapReference,
    context: Context,
) {
    // The key is meterInfo, so the block is cancelled and relaunched whenever a MeterInfo that is
    // not equal to the previous one arrives.
    LaunchedEffect(meterInfo) {
        mapboxMapReference.applyToStyle {
            val style = this
            // A null meterLocation skips all pin work, so a pin source from an earlier run keeps
            // its old coordinates.
            meterInfo.meterLocation?.let { meterLocation ->
                val lon = meterLocation.lon
                val lat = meterLocation.lat
                // The drawable id drawn inside the pin comes from meterMapIcon combined with the
                // default pin options.
                val additionalInfoDrawableId =
                    MeterLocationPinUpdate.getCmReferenceDrawableId(
                        meterInfo.meterMapIcon,
                        DEFAULT_METER_PIN_OPTIONS,
                    )
                val icon = StyleUtils
                // The previous pin image is removed first, so each run adds the bitmap for the
                // current icon.
                style.removeImage("tem-single-meter-pin-image")
                // This image id must match the iconImage of the pin layer added below, because the
                // layer finds its bitmap by that id.
                style.addImage(
                    "tem-single-meter-pin-image",
                    MapPinIconFactory.getPinAndIconBitmap(
                        context = context,
                        pinDrawableId = DEFAULT_METER_PIN_OPTIONS.pinResourceId,
                        iconRes = additionalInfoDrawableId,
                        sizeDp = 36,
                        paddingDp = 7,
                    )
                )
                // Create-or-update: the source id is added only once, and later runs swap in a new
                // point geometry.
                val locationSource = style.getSourceAs<GeoJsonSource>("tem-meter-location-source")
                if (locationSource == null) {
                    style.addSource(
                        GeoJsonSource(
                            "tem-meter-location-source",
                            Feature.fromGeometry(Point.fromLngLat(lon, lat))
                        )
                    )
                } else {
                    locationSource.setGeoJson(Feature.fromGeometry(Point.fromLngLat(lon, lat)))
                }
                // The layer is added only on the first run and then reads the current source data.
                // A bottom anchor puts the pin's lower edge on the point, and allowOverlap keeps
                // it drawn when it collides with other symbols.
                if (style.getLayer("tem-meter-location-layer") == null) {
                    val layer = SymbolLayer("tem-meter-location-layer", "tem-meter-location-source").withProperties(
                        PropertyFactory.iconImage("tem-single-meter-pin-image"),
                        PropertyFactory.iconAnchor("bottom"),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    style.addLayer(layer)
                }
            }

            // An empty history clears the read source, so features from an earlier run are removed.
            if (meterInfo.readHistoryItem.isEmpty()) {
                style.getSourceAs<GeoJsonSource>("tem-read-locations-source")
                    ?.setGeoJson(FeatureCollection.fromFeatures(emptyList<Feature>()))
            }
            // Both icon images are registered before any feature references them. A null bitmap
            // simply skips its addImage call.
            if (meterInfo.readHistoryItem.isNotEmpty()) {
                val greenCheckBitmap = BitmapUtils.getBitmapFromDrawable(
                    ContextCompat.getDrawable(context, DrawableIds.green_circle_check)
                )
                val skipBitmap = BitmapUtils.getBitmapFromDrawable(
                    ContextCompat.getDrawable(context, DrawableIds.drive_by_skip)
                )
                if (greenCheckBitmap != null) style.addImage("tem-read-locations-icon", greenCheckBitmap)
                if (skipBitmap != null) style.addImage("tem-skip-locations-icon", skipBitmap)

                // Each history item becomes a point with an isSkip flag. For example, items with
                // isSkip false and true give two features, and the second renders with
                // tem-skip-locations-icon.
                val readFeatures = meterInfo.readHistoryItem.map { item ->
                    Feature.fromGeometry(
                        Point.fromLngLat(item.location.lon, item.location.lat)
                    ).apply {
                        addBooleanProperty("isSkip", item.isSkip)
                    }
                }

                val collection = FeatureCollection.fromFeatures(readFeatures)
                val source = style.getSourceAs<GeoJsonSource>("tem-read-locations-source")
                if (source == null) {
                    style.addSource(
                        GeoJsonSource(
                            "tem-read-locations-source",
                            collection
                        )
                    )
                } else {
                    source.setGeoJson(collection)
                }
                // The layer is created once. Its icon size follows zoom linearly, because the
                // exponential base is 1: 0.22 at zoom 5, 0.27 at zoom 10, 0.32 at zoom 15, and it
                // is clamped outside that range.
                if (style.getLayerAs<Layer>("tem-read-locations-layer") == null) {
                    style.addLayer(
                        SymbolLayer("tem-read-locations-layer", "tem-read-locations-source").withProperties(
                            PropertyFactory.iconImage(
                                Expression.switchCase(
                                Expression.eq(Expression.get("isSkip"), true),
                                Expression.literal("tem-skip-locations-icon"),
                                Expression.literal("tem-read-locations-icon"),
                            )
                            ),
                        PropertyFactory.iconSize(
                        Expression.interpolate(
                        Expression.exponential(1.0f),
                        Expression.zoom(),
                        Expression.stop(5f, 0.22f),
                        Expression.stop(15f, 0.32f),
                    )
                ),
                        PropertyFactory.iconAllowOverlap(true)
                            )
                    )
                }
            }
        }
    }
}

@Composable
internal fun TrackingLineEffect(
    currentLocation: Location,
    mapboxMapReference: MapboxMapReference,
    meterInfo: MeterInfo,
) {
    // LocalCoreUiColors can only be read during composition, so the color is resolved here and
    // captured by the effect.
    val color =
        LocalCoreUiColors.current.defaultMapBlue.toArgb()

    // Only currentLocation is the key, so the meterInfo and color used are the ones captured when
    // this launch began.
    LaunchedEffect(currentLocation) {
        mapboxMapReference.applyToStyle {
            val style = this
            // With no meter location, or when takeIfNotNullIsland yields null, the block returns
            // without changing the style, and any earlier line stays as drawn.
            val drawnLocation = meterInfo.meterLocation ?: return@applyToStyle
            val origin = drawnLocation.takeIfNotNullIsland() ?: return@applyToStyle
            // GeoJSON points take longitude first. The line starts at the device and ends at the
            // meter.
            val lineString = LineString.fromLngLats(
                listOf(
                    Point.fromLngLat(
                        currentLocation.longitude,
                        currentLocation.latitude
                    ),
                    Point.fromLngLat(origin.lon, origin.lat)
                )
            )

            val lineSource =
                style.getSourceAs<GeoJsonSource>("tem-tracking-line-source")

            // As with the pin, the source is added once and later runs only replace its geometry.
            if (lineSource == null) {
                style.addSource(
                    GeoJsonSource(
                        "tem-tracking-line-source",
                        lineString
                    )
                )
            } else {
                lineSource.setGeoJson(lineString)
            }

            if (style.getLayerAs<Layer>("tem-tracking-line-layer") == null) {
                // The layer is built only when absent, so the color and width set here stay fixed
                // after the first run.
                val newLineLayer = LineLayer(
                    "tem-tracking-line-layer",
                    "tem-tracking-line-source"
                )
                    .withProperties(
                        PropertyFactory.lineCap("round"),
                        PropertyFactory.lineJoin("round"),
                        PropertyFactory.lineWidth(5f),
                        PropertyFactory.lineColor(color),
                        PropertyFactory.lineOpacity(0.6f),
                    )

                // Draw below the first layer whose id mentions "location", else on top
                style.layers.firstOrNull { it.id.contains("location") }?.let {
                    // Layers are listed bottom to top. If tem-meter-location-layer exists it is
                    // the first match, and the line is drawn beneath the pin. With no match, the
                    // line goes on top.
                    style.addLayerBelow(newLineLayer, it.id)
                } ?: style.addLayer(newLineLayer)
            }
        }
    }
}
