/*
 * Draws the selected GPS position as a single map pin whose icon follows the meter's map icon.
 * When there is a selection with a location, run hands the style to updateGpsIconOnStyle. That
 * method replaces the pin bitmap under a fixed image id and points a GeoJSON source at the
 * location, creating the source on the first call. It then adds a symbol layer over that source
 * only when the layer is missing. Because the image, source and layer ids are fixed, repeated runs
 * move and restyle the one pin rather than adding new ones.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import com.norvezo.domain.MeterInfo
import com.norvezo.domain.gis.MapPinIconFactory
import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.syvivik.state.GpsSelectionState
import com.norvezo.ui.maps.DEFAULT_METER_PIN_OPTIONS
import com.norvezo.ui.maps.MapboxMapReference
import kotlinx.coroutines.CoroutineScope
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point

internal class MeterGpsIconUpdater(
    private val gpsSelection: GpsSelectionState?,
    private val mapboxMapReference: MapboxMapReference,
    private val meterInfo: MeterInfo?,
    private val context: Context
) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        gpsSelection?.let { selection ->
            val location = selection.location
            // This return is non-local, since let is inline, so it leaves run itself. A selection
            // without a location draws nothing and leaves any pin drawn earlier as it was.
            if (location == null) return

            mapboxMapReference.applyToStyle {
                updateGpsIconOnStyle(selection, meterInfo, context, this)
            }
        }
    }

    companion object {
        private fun updateGpsIconOnStyle(selection: GpsSelectionState, meterInfo: MeterInfo?, context: Context, style: Style) {
            val update = MeterLocationPinUpdate
            // Relies on the null check in run; the location is read from the selection again here
            // rather than passed in.
            val lon = selection.location!!.lon
            val lat = selection.location!!.lat
            // With no meter info, or no icon on it, the pin falls back to the Eyeball icon.
            val meterMapIcon = meterInfo?.meterMapIcon ?: MeterMapIcon.Eyeball
            val pinOptions = DEFAULT_METER_PIN_OPTIONS
            val iconResId = update.getCmReferenceDrawableId(meterMapIcon, pinOptions)

            // Register the pin bitmap for the current meter icon
            val imageId = "tem-single-meter-pin-image"
            // The image id is fixed, so the previous bitmap is removed first; later calls with a
            // different meter icon then add the bitmap for that icon.
            style.removeImage(imageId)
            style.addImage(
                imageId,
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    pinOptions.pinResourceId,
                    iconResId,
                    sizeDp = 36,
                    paddingDp = 7
                )
            )

            val sourceId = "tem-selected-gps-icon-source"
            val selectedGpsIconSource = style.getSourceAs<GeoJsonSource>(sourceId)
            // The first call creates the source at the point; later calls only replace its
            // feature, so the existing layer reading this source follows the new position.
            if (selectedGpsIconSource == null) {
                style.addSource(GeoJsonSource(sourceId, Feature.fromGeometry(Point.fromLngLat(lon, lat))))
            } else {
                selectedGpsIconSource.setGeoJson(Feature.fromGeometry(Point.fromLngLat(lon, lat)))
            }

            val layerId = "tem-selected-gps-icon-layer"
            val layer = style.getLayer(layerId)
            // The layer is added once. Later calls find it and leave it as it is, because it
            // already refers to the fixed image id and source id whose contents were just
            // replaced.
            if (layer == null) {
                // A bottom anchor puts the pin's tip on the point, and allowing overlap keeps the
                // pin drawn even when it collides with other symbols.
                val newLayer = SymbolLayer(layerId, sourceId).withProperties(
                    iconImage(imageId),
                    iconAnchor("bottom"),
                    iconAllowOverlap(true)
                )

                style.addLayer(newLayer)
            }
        }
    }
}
