/*
 * Finishes map setup once a MapLibre style has loaded, with the integer kind choosing one of three
 * jobs. Kind 0 draws a line from the device location to the meter location. Kind 1, which the
 * secondary constructor always uses, places meter and read markers, positions the camera, enables
 * the location layer and wires the map activity's buttons. Any other kind fills a group-skip map
 * with meter icons. The two untyped arguments are cast differently for each kind, so the caller
 * must pass the pair that kind expects.
 */
package com.norvezo.reader

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import android.location.Location
import androidx.core.content.ContextCompat
import com.norvezo.common.CrashHandler
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.driveby.ui.FenteTecConfig
import com.norvezo.reader.driveby.utils.MeterMarker
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext
import com.norvezo.reader.ui.views.SkipGroupMapView
import app.binding.MultiClickListener
import app.driveby.map.MeterMapUtils
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

/**
 * Argument pairs by kind: 0 takes a MapActivity context, then the device Location and then the
 * meter Location; 1 takes a MapActivity, a nullable Location and then the MapLibreMap; other kinds
 * take a SkipGroupMapView and then a GroupSkipContext. A wrong pair fails with a
 * ClassCastException in onStyleLoaded.
 */
class MapStyleLoader(
    private val context: Context,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int
) : Style.OnStyleLoaded {
    /**
     * Swaps the argument order so the location becomes firstArg and the map becomes secondArg,
     * which is the layout the kind 1 branch reads.
     */
    constructor(activity : MapActivity, map : MapLibreMap,
                location: Location?) : this(activity, location, map, 1)

    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> with (MapActivity.Companion) {
                // Draws a line between the device location and the meter location
                val activity = context as MapActivity
                val deviceLocation = firstArg as Location
                val meterLocation = secondArg as Location
                try {
                    // Reuses the line source if the style already has one and adds it otherwise,
                    // so running this twice on one style does not register the id a second time.
                    val lineSource = style.getSourceAs<GeoJsonSource>("tem-locate-meter-line-source") ?: GeoJsonSource(
                        "tem-locate-meter-line-source"
                    ).also { style.addSource(it) }

                    // The layer is added only when it is missing; it is bound to the source by id,
                    // so later geometry updates appear through it without touching the layer.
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

                    // GeoJSON points take longitude before latitude, which gives a two-point
                    // segment from the device to the meter.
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
                    // Setting the geometry replaces the line the source held, so only the newest
                    // segment is drawn.
                    lineSource.setGeoJson(geoJsonString)
                } catch (e: Exception) {
                    // The error goes to the crash handler and is then rethrown, so it still
                    // reaches the caller.
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    throw e
                }
            }
            1 -> with (MapActivity.Companion) {
                // MeterLoaded
                val activity = context as MapActivity
                val meter = activity.meter
                val mapBox = secondArg as MapLibreMap
                // The location may be null; in that case it is skipped as a camera fallback and no
                // select marker is drawn.
                val location = firstArg as Location?
                try {
                    // Without a meter, no markers are placed and the camera is not moved, but the
                    // location layer, marker image and buttons below are still set up.
                    if (meter != null) {
                        MeterMapUtils.createMeterMarker(activity, mapBox, meter)
                        if (activity.displayRead) {
                            MeterMapUtils.createReadMarkers(activity, mapBox, meter)
                        }
                        // In non-locatable mode the camera goes to the device's last known
                        // position instead of the meter, the recenter button is hidden and the
                        // Google Maps button is wired in mode 1.
                        if (activity.nonLocatable) {
                            log.info("User viewing map in NonLocatableMeter mode")
                            val lastLocation = ReaderLocationManager.getLastLocation()
                            activity.binding.recenterBtn?.hide()
                            activity.setupMapUi(mapBox, meter)
                            log.info("Setting up google maps Fab for NonLocatableMeter")
                            activity.binding.googleMapFab?.setOnClickListener(MapActivityClickListener(activity, 1))
                            // On devices without a compass sensor, setup only adds a long toast
                            // and then carries on.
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
                            // With no last known location the camera stays put and no distance is
                            // computed; the distance also needs the activity's meter location.
                            if (null != lastLocation) {
                                MeterMapUtils.initMapBoxLocationZoomAndTilt(mapBox, lastLocation)
                                val meterLocation = activity.meterLocation
                                if (meterLocation != null) activity.updateDistance(meterLocation, lastLocation)
                            }
                        } else {
                            // The camera target falls back in this order: the meter's own
                            // location, then the location passed in, then the last known device
                            // location.
                            val ml = meter.androidLocation() ?: location ?: ReaderLocationManager.getLastLocation()
                            MeterMapUtils.initMapBoxLocationZoomAndTilt(mapBox, ml)
                        }
                    }

                    MeterMapUtils.enableLocationComponent(activity, mapBox, style)
                    // The select marker image is registered only if the drawable resolves; a null
                    // drawable is skipped silently.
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
                    // The select button (MultiClickListener mode 2) and the save button (mode 0)
                    // get listeners only when the activity allows choosing a location.
                    if (activity.canSelectLocation) {
                        activity.selectLocationButton?.setOnClickListener(
                            MultiClickListener(mapBox, activity, style, 2)
                        )
                        activity.saveLocationButton?.setOnClickListener(
                            MapActivityClickListener(activity, 0)
                        )
                    }
                } catch (e: Exception) {
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    throw e
                }
            }
            else -> with(SkipGroupMapView.Companion) {
                // The source starts empty so the symbol layer can be bound to it before any meters
                // are known.
                style.addSource(
                    GeoJsonSource(
                        "group-meters-source", FeatureCollection.fromFeatures(emptyList())
                    )
                )
                // Registers two pin images, current-meter with the RF option board banner and
                // other-meter with the eyeball marker, so the current meter looks different from
                // the rest of the group.
                val banner = MeterMarker.RFOptionBoard.resourceId
                val context = context
                style.addImage(
                    "current-meter",
                    MeterMapUtils.getPinAndIconBitmap(
                        context,
                        R.drawable.navigation_circle,
                        banner,
                        true
                    )
                )
                style.addImage(
                    "other-meter",
                    MeterMapUtils.getPinAndIconBitmap(
                        context,
                        R.drawable.navigation_circle,
                        MeterMarker.Eyeball.resourceId,
                        false
                    )
                )
                // Each feature picks its icon by its meter-type property, read as a string, so
                // that value must match one of the two image names above for the icon to draw;
                // overlap is allowed so that meters close together all show.
                style.addLayer(
                    SymbolLayer("group-meters-layer", "group-meters-source").withProperties(
                        iconImage(Expression.toString(Expression.get("meter-type"))),
                        iconAllowOverlap(true)
                    )
                )
                // If the view has no map yet, the source stays empty and the camera does not move.
                val mapboxMap = (firstArg as SkipGroupMapView).mapboxMap
                if (mapboxMap != null) {
                    val groupSkip = secondArg as GroupSkipContext
                    val currentMeter = groupSkip.currentMeter
                    // Centres the camera on the current meter at zoom 18.5 with the configured
                    // tilt and bearing; a failure here is only logged, unlike the rethrow in the
                    // other two kinds.
                    try {
                        val lng = currentMeter.longitude
                        val lat = currentMeter.latitude
                        mapboxMap.setCameraPosition(
                            CameraPosition.Builder()
                                .target(LatLng(lat.toDouble(), lng.toDouble()))
                                .zoom(18.5)
                                .tilt(FenteTecConfig.INSTANCE.getINITIAL_TILT())
                                .bearing(FenteTecConfig.INSTANCE.getINITIAL_BEARING())
                                .build()
                        )
                    } catch (e: Exception) {
                        log.error("Error centering map for group skip: ", e)
                    }
                    val meterGroup = groupSkip.includedInGroup
                    val source = style.getSourceAs<GeoJsonSource>("group-meters-source")
                    val features = ArrayList<Feature>()
                    // Adds the current meter first, flagged true, and then each member of
                    // includedInGroup, flagged false.
                    addMeterFeature(true, currentMeter, features)
                    for (mg in meterGroup) {
                        addMeterFeature(false, mg, features)
                    }
                    // If the source is missing, the features built above go unused; if the update
                    // fails, the error is logged and the previous icons stay.
                    if (null != source) {
                        try {
                            source.setGeoJson(FeatureCollection.fromFeatures(features))
                        } catch (e: Exception) {
                            log.error("Error adding group skip icons to map: ", e)
                        }
                    }
                }
            }
        }
    }
}
