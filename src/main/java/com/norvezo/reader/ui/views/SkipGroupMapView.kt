package com.norvezo.reader.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvezo.common.model.Meter
import com.norvezo.reader.databinding.LayoutSkipGroupMapBinding
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The group-skip dialog's view: a small map showing the current meter and the other meters of its
 * group. The map is set once it is ready (see MapStyleReadyCallback), and MapStyleLoader draws the
 * meters on it when the style has loaded.
 */
class SkipGroupMapView(context: Context) : FrameLayout(context) {

    private val binding: LayoutSkipGroupMapBinding =
        LayoutSkipGroupMapBinding.inflate(LayoutInflater.from(context), this, true)

    private val mapView: MapView
        get() = binding.skipGroupMapView

    /** Null until the map is ready, and again after cleanup. */
    var mapboxMap: MapLibreMap? = null

    /** Releases the map view when the dialog closes. */
    fun cleanup() {
        mapboxMap = null
        mapView.onPause()
        mapView.onStop()
        mapView.onDestroy()
    }

    companion object {
        @JvmField
        val log: Logger = LoggerFactory.getLogger(SkipGroupMapView::class.java)

        /** Builds the view and starts loading its map, or returns null when the map view can't be made. */
        @JvmStatic
        fun build(groupSkipContext: GroupSkipContext, context: Context): SkipGroupMapView? {
            return try {
                val view = SkipGroupMapView(context)
                val mapView = view.mapView
                mapView.layoutParams.height =
                    (MAP_HEIGHT_DP * context.resources.displayMetrics.density).toInt()
                mapView.onCreate(null)
                mapView.onStart()
                mapView.onResume()
                mapView.getMapAsync(MapStyleReadyCallback(view, context, groupSkipContext))
                view
            } catch (e: Exception) {
                log.error("Error building group skip map view: ", e)
                null
            }
        }

        /**
         * Adds a point at the meter's position whose "meter-type" property names the icon image:
         * "current-meter" for the meter being skipped, "other-meter" for the rest of its group.
         */
        fun addMeterFeature(isCurrent: Boolean, meter: Meter, features: MutableList<Feature>) {
            val feature = Feature.fromGeometry(
                Point.fromLngLat(meter.longitude.toDouble(), meter.latitude.toDouble())
            )
            feature.addStringProperty("meter-type", if (isCurrent) "current-meter" else "other-meter")
            features.add(feature)
        }

        private const val MAP_HEIGHT_DP = 300
    }
}
