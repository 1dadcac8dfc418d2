/*
 * Shows one meter on a MapLibre map and, when needed, lets the user pick a location or track their
 * distance to the meter. onCreate reads the meter id and flags from the intent into fields, shows
 * the selection buttons if allowed and asks for the map asynchronously. onMapReady then loads the
 * default or active GIS style through a MapStyleLoader. Location updates pass through
 * onLocationChanged into updateDistance, which labels and colours the distance and hands both
 * positions to a new MapStyleLoader. The activity passes its start, stop, pause, resume, destroy,
 * low-memory and save-state calls on to the MapView.
 */
package com.norvezo.reader

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.databinding.ActivityMapBinding
import com.norvezo.reader.gis.GisSettings
import java.text.DecimalFormat
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point
import org.slf4j.LoggerFactory
import app.driveby.map.MeterMapUtils
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconOffset

class MapActivity : LocationAwareActivity(), OnMapReadyCallback, LocationListener {

    companion object {

        internal val log = LoggerFactory.getLogger(MapActivity::class.java)

        /**
         * Draws or moves a single selection marker. An existing source is reused, and the layer is
         * added only when absent, so repeat calls move the point instead of stacking layers. The
         * layer uses an image named select-marker-image, which this method does not add to the
         * style. Point.fromLngLat takes longitude first, matching the parameter order.
         */
        fun showSelectMarker(style: Style, lon: Double, lat: Double) {
            val sourceId = "select-marker-source"
            val layerId = "select-marker-layer"

            // Get or create GeoJsonSource
            val source = style.getSource(sourceId) as? GeoJsonSource ?: GeoJsonSource(sourceId).also { style.addSource(it) }

            // Ensure SymbolLayer exists once
            if (style.getLayer(layerId) as? SymbolLayer == null) {
                style.addLayer(
                    SymbolLayer(layerId, sourceId).withProperties(
                        iconImage("select-marker-image"),
                        iconAllowOverlap(true),
                        iconIgnorePlacement(true),
                        iconOffset(arrayOf(0f, -16f)) // Shift the icon upward
                    )
                )
            }

            // Update source geometry
            val point = Point.fromLngLat(lon, lat)
            source.setGeoJson(Feature.fromGeometry(point))
        }

    }

    lateinit var binding: ActivityMapBinding
    lateinit var mapView: MapView
    var displayRead: Boolean = false
    var nonLocatable: Boolean = false
    var canSelectLocation: Boolean = false
    /**
     * Set by onLocationChanged to the previous computed distance, so updateDistance compares each
     * new reading with the last one. It starts at 0, so the first reading always gets the accent
     * colour.
     */
    var distanceThreshold: Int = 0
    /**
     * Stays null until onMapReady runs, so updateDistance skips the style reload before then.
     */
    var mapboxMap: MapLibreMap? = null
    var lastKnownLocation: Location? = null
    var selectLocationButton: FloatingActionButton? = null
    var saveLocationButton: FloatingActionButton? = null
    var meter: Meter? = null
    var meterLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MapLibraryLoader.ensureLibraryAndInstanceLoaded()

        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val root = findViewById<View>(R.id.insetsRoot)
        BackgroundTaskActivity.setInsetsListener(root, false)

        // The extra may be absent or not an Int. In either case, or when no meter matches the id,
        // meter and meterLocation stay null and onLocationChanged ignores updates.
        this.intent.getSerializableExtra("meter_id").let {
            if (it is Int) {
                meter = Route.getMeterByMid(it)
                if (meter != null) {
                    meterLocation = meter!!.androidLocation()
                    title = getString(R.string.map_activity_title, meter!!.serial)
                }
            }
        }

        displayRead = intent.getBooleanExtra(MeterMapFragment.DISPLAY_READ_ARG, false)
        nonLocatable = intent.getBooleanExtra(MeterMapFragment.NON_LOCATABLE_METER, false)

        mapView = binding.mapViewAct
        canSelectLocation = intent.getBooleanExtra("CAN_SELECT_LOCATION", false)

        // The save button is only looked up here; this activity does not show it.
        if (canSelectLocation) {
            saveLocationButton = binding.saveLocationButton
            selectLocationButton = binding.selectLocationButton
            selectLocationButton?.show()
            binding.centreLocationSelect?.visibility = View.VISIBLE
        }

        // Non-locatable meters start receiving positions as early as onCreate, before the onStart
        // registration.
        if (nonLocatable) {
            //Only registering for our location in case of non-locatable mtrs
            log.info("Registering for location updates for unable to locate meter facility on MapActivity")
            super.getReaderLocationManager().registerLocationListener(this)
        }

        // When the map is ready, onMapReady is called on this activity.
        MeterMapUtils.getMapAsyncWithLocation(this, mapView, this)
    }

    /**
     * Measures the distance in metres, truncated to Int, and picks a label. For example, 1534 m is
     * over 1000 and shows as "1.53km", while exactly 1000 shows as "1000m". The colour is
     * colorPrimary only when the distance is smaller than distanceThreshold, for example previous
     * 120 and now 80. The returned distance becomes the next threshold.
     */
    fun updateDistance(meterLocation: Location, ownLocation: Location): Int {
        val distnaceToMtr = meterLocation.distanceTo(ownLocation).toInt()
        val prettyPrint =
            if (distnaceToMtr > 1000) DecimalFormat("0.00").format(((1f * distnaceToMtr) / 1000.0)) + "km" else "${distnaceToMtr}m"
        log.info("User location has changed - now within $prettyPrint of meter")
        binding.textViewDistanceToMeter?.apply {
            text = prettyPrint
            setTextColor(
                if (distanceThreshold > distnaceToMtr) this@MapActivity.getColor(R.color.colorPrimary) else this@MapActivity.getColor(
                    R.color.colorAccent
                )
            )
        }
        // Runs a MapStyleLoader with the own and meter positions against the map's current style.
        mapboxMap?.getStyle(MapStyleLoader(this@MapActivity, ownLocation, meterLocation, 0))

        return distnaceToMtr
    }

    override fun onDestroy() {
        super.onDestroy()
        log.info("Calling mapview onDestroy")
        mapView.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        // Without a meter location there is nothing to measure, so the update is dropped.
        meterLocation?.apply {
            distanceThreshold = updateDistance(this, location)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Avoids calling into a MapView that onDestroy has already torn down.
        if (!mapView.isDestroyed) {
            log.info("Calling mapview on low memory")
            mapView.onLowMemory()
        }
    }

    override fun onMapReady(mapboxMap: MapLibreMap) {

        // May be null when the caller passed no point.
        val selectedPoint: Location? = this.intent?.getParcelableExtra("PRE_SELECTED_POINT")
        val settings = GisSettings.syncAndRetrieve(Route.getInstance().mapStyleDao.getAll())
        // Uses the default style when one is set, otherwise the active one.
        val styleUrl = (settings.findDefaultStyleOrNull() ?: settings.activeStyle).styleUrl

        // Stored before the style loads so later distance updates can reach the map.
        this.mapboxMap = mapboxMap
        mapboxMap.setStyle(Style.Builder().fromUri(styleUrl), MapStyleLoader(this, mapboxMap, selectedPoint))

    }

    /**
     * Shows the locate-meter bar and buttons and attaches fling and recenter handlers. The meter
     * comment is shown only when it is non-null and non-empty.
     */
    fun setupMapUi(mapboxMap: MapLibreMap, meter: Meter) {
        log.info("Setting mapboxMap.addOnCameraIdleListener and making NonLocatable views visible")
        binding.locateMeterBottomBar?.visibility = View.VISIBLE
        binding.locateMeterRecenterAndGoogleMapFab?.visibility = View.VISIBLE
        mapboxMap.addOnFlingListener(MapFlingListener(this))
        binding.recenterBtn?.setOnClickListener(RecenterClickListener(mapboxMap, this))
        (meter.comment)?.apply { if (isNotEmpty()) {
            binding.textViewComment?.visibility = View.VISIBLE
            binding.textViewComment?.text = this
        }}

        mapboxMap.uiSettings.isCompassEnabled = false
        mapboxMap.uiSettings.isLogoEnabled = false
    }

    override fun onPause() {
        super.onPause()
        log.info("Calling mapview onPause")
        mapView.onPause()
    }

    public override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map state is saved only while the view is alive and the activity is not finishing.
        if (!mapView.isDestroyed && !isFinishing) {
            log.info("Calling mapview onSaveInstanceState")
            mapView.onSaveInstanceState(outState)
        }
    }

    public override fun onStart() {
        super.onStart()
        mapView.onStart()
        // Paired with the unregister call in onStop, so no updates arrive while the activity is
        // stopped.
        super.getReaderLocationManager()?.registerLocationListener(this)
    }

    public override fun onStop() {
        super.onStop()
        log.info("Calling mapview onStop")
        mapView.onStop()
        super.getReaderLocationManager()?.unregisterLocationListener(this)
    }

}
