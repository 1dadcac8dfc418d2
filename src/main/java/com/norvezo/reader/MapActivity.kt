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
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.norvezo.common.CrashHandler
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.GeoUtils
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.geojson.LineString
import app.driveby.map.MeterMapUtils as MapLoader
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconOffset

class MapActivity : LocationAwareActivity(), OnMapReadyCallback, LocationListener {

    companion object {

        internal val log = LoggerFactory.getLogger(MapActivity::class.java)

        fun showSelectMarker(style: Style, lon: Double, lat: Double) {
            // Fixed ids mean repeated calls reuse one source and one layer, so only the marker's
            // position moves.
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
    var distanceThreshold: Int = 0
    var mapboxMap: MapLibreMap? = null
    var lastKnownLocation: Location? = null
    var selectLocationButton: FloatingActionButton? = null
    var saveLocationButton: FloatingActionButton? = null
    var meter: Meter? = null
    var meterLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before inflation because the layout holds the MapView, which needs the map
        // library loaded first.
        MapLibraryLoader.ensureLibraryAndInstanceLoaded()

        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val root = findViewById<View>(R.id.insetsRoot)
        BackgroundTaskActivity.setInsetsListener(root, false)

        // Only an Int id is looked up; a missing or differently typed extra leaves meter null and
        // keeps the default title.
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

        if (canSelectLocation) {
            saveLocationButton = binding.saveLocationButton
            selectLocationButton = binding.selectLocationButton
            selectLocationButton?.show()
            binding.centreLocationSelect?.visibility = View.VISIBLE
        }

        if (nonLocatable) {
            //Only registering for our location in case of non-locatable mtrs
            log.info("Registering for location updates for unable to locate meter facility on MapActivity")
            super.getReaderLocationManager().registerLocationListener(this)
        }

        MapLoader.getMapAsyncWithLocation(this, mapView, this)
    }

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
        // This restyles with both positions on every fix; it does nothing until onMapReady has set
        // mapboxMap.
        mapboxMap?.getStyle { style -> drawLocateMeterLine(style, ownLocation, meterLocation) }

        return distnaceToMtr
    }

    override fun onDestroy() {
        super.onDestroy()
        log.info("Calling mapview onDestroy")
        mapView.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        meterLocation?.apply {
            // Each fix stores the new distance, so the next colour check compares against the
            // previous fix: primary colour when the reader has moved closer, accent when level or
            // farther. The first fix compares against 0 and is always accent.
            distanceThreshold = updateDistance(this, location)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // A destroyed map view gets no further lifecycle calls.
        if (!mapView.isDestroyed) {
            log.info("Calling mapview on low memory")
            mapView.onLowMemory()
        }
    }

    override fun onMapReady(mapboxMap: MapLibreMap) {

        val selectedPoint: Location? = this.intent?.getParcelableExtra("PRE_SELECTED_POINT")
        val settings = GisSettings.syncAndRetrieve(Route.getInstance().mapStyleDao.getAll())
        // The default style wins; the active style is only a fallback.
        val styleUrl = (settings.findDefaultStyleOrNull() ?: settings.activeStyle).styleUrl

        this.mapboxMap = mapboxMap
        mapboxMap.setStyle(Style.Builder().fromUri(styleUrl)) { style -> onMeterMapStyleLoaded(style, mapboxMap, selectedPoint) }

    }

    /** Style-load work of updateDistance (case 0 of the merged MapStyleLoader). */
    private fun drawLocateMeterLine(style: Style, deviceLocation: Location, meterLocation: Location) {
        // Draws a line between the device location and the meter location
        val activity = this
        try {
            // The source is reused if an earlier style load already added it, so repeated
            // calls only replace the line geometry.
            val lineSource = style.getSourceAs<GeoJsonSource>("tem-locate-meter-line-source") ?: GeoJsonSource(
                "tem-locate-meter-line-source"
            ).also { style.addSource(it) }

            // The layer is added only once, under an id that must match the source created
            // above.
            if (null == style.getLayerAs<LineLayer>(
                    "tem-locate-meter-line-layer"
                )) {
                style.addLayer(
                    LineLayer("tem-locate-meter-line-layer", "tem-locate-meter-line-source")
                        .withProperties(
                            lineColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.driveby_green
                                )
                            ),
                            lineWidth(6f),
                            lineCap("round")
                        )
                )
            }

            // Points take longitude before latitude, which is the GeoJSON order.
            val geoJsonString = LineString.fromLngLats(
                listOf(
                    Point.fromLngLat(
                        deviceLocation.longitude,
                        deviceLocation.latitude
                    ),
                    Point.fromLngLat(
                        meterLocation.longitude,
                        meterLocation.latitude
                    )
                )
            )
            lineSource.setGeoJson(geoJsonString)
        } catch (e: Exception) {
            // Reports the failure and then rethrows it, so the caller still sees it.
            CrashHandler.uncaughtExceptionInvokedFromJni(e)
            throw e
        }
    }

    /** Style-load work of onMapReady (case 1 of the merged MapStyleLoader); the location may be null. */
    private fun onMeterMapStyleLoaded(style: Style, mapBox: MapLibreMap, location: Location?) {
        // MeterLoaded
        val activity = this
        val meter = activity.meter
        // May be null, in which case no select marker is shown below.
        try {
            if (meter != null) {
                MapLoader.createMeterMarker(activity, mapBox, meter)
                if (activity.displayRead) {
                    MapLoader.createReadMarkers(activity, mapBox, meter)
                }
                // The meter has no position of its own, so the camera follows the last
                // device fix. With no fix, the camera and distance are left as they are.
                if (activity.nonLocatable) {
                    log.info("User viewing map in NonLocatableMeter mode")
                    val lastLocation = ReaderLocationManager.getLastLocation()
                    activity.binding.recenterBtn?.hide()
                    activity.setupMapUi(mapBox, meter)
                    log.info("Setting up google maps Fab for NonLocatableMeter")
                    activity.binding.googleMapFab?.setOnClickListener(MapActivityClickListener(activity, 1))
                    if (!activity.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_SENSOR_COMPASS
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.cant_rotate_you_are_stuck),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    if (null != lastLocation) {
                        MapLoader.initMapBoxLocationZoomAndTilt(mapBox, lastLocation)
                        val meterLocation = activity.meterLocation
                        if (meterLocation != null) activity.updateDistance(meterLocation, lastLocation)
                    }
                } else {
                    // Uses the meter's own position first, then the passed location, then
                    // the last known device location.
                    val ml = meter.androidLocation() ?: location ?: ReaderLocationManager.getLastLocation()
                    MapLoader.initMapBoxLocationZoomAndTilt(mapBox, ml)
                }
            }

            // Runs whether or not a meter is loaded.
            MapLoader.enableLocationComponent(activity, mapBox, style)
            // Adds the "select-marker-image" image only if the drawable can be loaded.
            val drawable = ResourceUtils.getDrawable(R.drawable.select_me)
            if (drawable != null) {
                style.addImage("select-marker-image", drawable)
            }
            if (location != null) {
                MapActivity.showSelectMarker(
                    style,
                    location.longitude,
                    location.latitude
                )
            }
            // The select and save buttons get listeners only when location selection is
            // allowed.
            if (activity.canSelectLocation) {
                activity.selectLocationButton?.setOnClickListener {
                    // Marks the camera target as the selected location. The save button
                    // hides within 0.25 of the meter (GeoUtils.getDistance units; NaN
                    // counts as within) and shows when farther or without a meter location.
                    val latLng = mapBox.cameraPosition.target!!
                    MapActivity.showSelectMarker(style, latLng.longitude, latLng.latitude)
                    val selected = Location("").apply {
                        longitude = latLng.longitude
                        latitude = latLng.latitude
                    }
                    activity.lastKnownLocation = selected
                    val meterLocation = activity.meter?.androidLocation()
                    val distance = meterLocation?.let {
                        GeoUtils.getDistance(it.longitude, it.latitude, latLng.longitude, latLng.latitude)
                    }
                    if (distance != null && !(distance > 0.25)) {
                        activity.saveLocationButton?.hide()
                    } else {
                        activity.saveLocationButton?.show()
                    }
                }
                activity.saveLocationButton?.setOnClickListener(
                    MapActivityClickListener(activity, 0)
                )
            }
        } catch (e: Exception) {
            CrashHandler.uncaughtExceptionInvokedFromJni(e)
            throw e
        }
    }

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
        // State is saved only while the map view is alive and the activity is not finishing.
        if (!mapView.isDestroyed && !isFinishing) {
            log.info("Calling mapview onSaveInstanceState")
            mapView.onSaveInstanceState(outState)
        }
    }

    public override fun onStart() {
        super.onStart()
        mapView.onStart()
        // Listening is limited to the visible period; onStop removes this listener again.
        super.getReaderLocationManager()?.registerLocationListener(this)
    }

    public override fun onStop() {
        super.onStop()
        log.info("Calling mapview onStop")
        mapView.onStop()
        super.getReaderLocationManager()?.unregisterLocationListener(this)
    }

}
