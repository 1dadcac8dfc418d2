/*
 * Runs one of three map setups when a MapLibre style finishes loading, chosen by an integer mode.
 * Mode 0 draws a line between two locations on a GeoJSON line source and layer that it creates on
 * first use. Mode 1 sets up a MapActivity: meter markers, camera, location component, select
 * marker and button listeners. Any other mode builds a symbol layer of group-skip meters and
 * centers the camera on the current meter. The two untyped arguments are cast according to the
 * mode, so callers must pass the matching types or the cast throws.
 */
package com.norvezo.reader

import android.content.Context
import android.location.Location
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.norvezo.common.CrashHandler
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.driveby.ui.FenteTecConstants
import com.norvezo.reader.driveby.utils.MeterMarker
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext
import com.norvezo.reader.ui.views.GroupSkipMapView
import bindings.LocateClickListener
import app.fentetec.MeterMapUtils
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.PropertyValue
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

class StyleLoadedCallback : Style.OnStyleLoaded {

    // 0: draws the locate line, 1: sets up the map activity's style, otherwise: group skip markers
    val mode: Int
    val context: Context
    /**
     * Mode 0 expects two Locations here (start, then selected meter); mode 1 expects a nullable
     * Location and a MapLibreMap; other modes expect a GroupSkipMapView and a GroupSkipContext.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(
        mode: Int,
        context: Context,
        firstArg: Any?,
        secondArg: Any?
    ) {
        this.mode = mode
        this.context = context
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Fixes the mode at 1 and stores location as firstArg and the map as secondArg, the order the
     * mode 1 branch casts them in.
     */
    constructor(
        activity: MapActivity,
        mapboxMap: MapLibreMap,
        location: Location?
    ) : this(1, activity, location, mapboxMap)

    override fun onStyleLoaded(style: Style) {
        when (mode) {
            0 -> {
                val activity = context as MapActivity
                // Both casts are to non-null Location, so a null argument makes this branch fail
                // before any drawing.
                val location = firstArg as Location
                val selectedMeter = secondArg as Location
                try {
                    // Reusing an existing source and layer by id lets this callback run again on
                    // the same style without adding duplicates; only the geometry changes.
                    val lineSource = style.getSourceAs<GeoJsonSource>("tem-locate-meter-line-source")
                        ?: GeoJsonSource("tem-locate-meter-line-source").also { style.addSource(it) }

                    if (style.getLayerAs<Layer>("tem-locate-meter-line-layer") == null) {
                        val lineLayer = LineLayer("tem-locate-meter-line-layer", "tem-locate-meter-line-source")
                            .withProperties(
                                lineColor(ContextCompat.getColor(activity, R.color.tem_orange)),
                                lineWidth(6f),
                                lineCap(Property.LINE_CAP_ROUND)
                            )
                        style.addLayer(lineLayer)
                    }

                    // GeoJSON points take longitude first, the reverse of LatLng below.
                    val coordinates = listOf(
                        Point.fromLngLat(location.longitude, location.latitude),
                        Point.fromLngLat(selectedMeter.longitude, selectedMeter.latitude)
                    )

                    val lineString = LineString.fromLngLats(coordinates)
                    // Setting new GeoJSON replaces the previous line, so at most one locate line
                    // is shown.
                    lineSource.setGeoJson(lineString)
                } catch (e: Exception) {
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    // The exception is reported and then rethrown, so the caller still sees the
                    // failure.
                    throw e
                }
            }
            1 -> {
                val activity = context as MapActivity
                // Unlike mode 0, a null location is allowed here; it only skips the select marker
                // and acts as a camera fallback.
                val location = firstArg as Location?
                val mapboxMap = secondArg as MapLibreMap

                try {
                    // With no meter, markers and camera setup are skipped, but the location
                    // component, select marker and locate buttons below are still set up.
                    val driver = activity.meter
                    if (driver != null) {
                        MeterMapUtils.createMeterMarker(activity, mapboxMap, driver)

                        if (activity.showReadMarkers) {
                            MeterMapUtils.createReadMarkers(activity, mapboxMap, driver)
                        }
                        if (activity.isNonLocatableMeter) {
                            val logger = MapActivity.log
                            logger.info("User viewing map in NonLocatableMeter mode")

                            // Fetched once and used both to position the camera and as the end of
                            // the locate line.
                            val lastLocation = ReaderLocationManager.getLastLocation()

                            activity.binding.recenterBtn?.hide()

                            activity.setupNonLocatableMeter(mapboxMap, driver)

                            logger.info("Setting up google maps Fab for NonLocatableMeter")
                            activity.binding.googleMapFab?.setOnClickListener(MapButtonClickListener(activity, 1))

                            // Warns the user with a long toast when the device reports no compass
                            // sensor.
                            if (!activity.packageManager.hasSystemFeature("android.hardware.sensor.compass")) {
                                Toast.makeText(activity, activity.getString(R.string.map_no_compass), Toast.LENGTH_LONG).show()
                            }

                            if (lastLocation != null) {
                                MeterMapUtils.initMapBoxLocationZoomAndTilt(mapboxMap, lastLocation)
                                // The locate line is drawn only when both a target and a last
                                // known location exist.
                                activity.targetLocation?.let { target -> activity.drawLocateLine(target, lastLocation) }
                            }
                        } else {
                            // Camera target fallback order: the meter's own location, then the
                            // passed location, then the last known device location.
                            var locationToUse = driver.androidLocation()
                            if (locationToUse == null) {
                                locationToUse = location ?: ReaderLocationManager.getLastLocation()
                            }
                            MeterMapUtils.initMapBoxLocationZoomAndTilt(mapboxMap, locationToUse)
                        }
                    }

                    MeterMapUtils.enableLocationComponent(activity, mapboxMap, style)

                    // The marker image is registered under "select-marker-image" only when the
                    // drawable resolves.
                    val markerImage = ResourceUtils.getDrawable(R.drawable.ic_map_marker)
                    if (markerImage != null) {
                        style.addImage("select-marker-image", markerImage)
                    }

                    if (location != null) {
                        MapActivity.addSelectMarker(style, location.longitude, location.latitude)
                    }

                    // Locate and done listeners are attached only in locate mode. The done button
                    // uses MapButtonClickListener mode 0, while the compass-less map button above
                    // uses mode 1.
                    if (activity.locateMode) {
                        activity.locateButton?.setOnClickListener(LocateClickListener(mapboxMap, activity, style, 1))
                        activity.doneButton?.setOnClickListener(MapButtonClickListener(activity, 0))
                    }

                } catch (e: Exception) {
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    throw e
                }
            }
            else -> {
                // The source starts with an empty feature collection so the symbol layer can be
                // attached to it now and filled with features further down.
                val dummySource = GeoJsonSource(
                    "group-meters-source",
                    FeatureCollection.fromFeatures(arrayOf<Feature>())
                )
                style.addSource(dummySource)

                // Two images are registered: "current-meter" with the flag true and "other-meter"
                // with false. They use different overlay icons on the same pin drawable.
                val iconDrawable1 = MeterMarker.RFOptionBoard.resourceId
                val pinIconDrawable1: Int = R.drawable.ic_meter_marker
                style.addImage(
                    "current-meter",
                    MeterMapUtils.getPinAndIconBitmap(this.context, pinIconDrawable1, iconDrawable1, true)
                )

                val iconDrawable2 = MeterMarker.Eyeball.resourceId
                val pinIconDrawable2: Int = R.drawable.ic_meter_marker
                style.addImage(
                    "other-meter",
                    MeterMapUtils.getPinAndIconBitmap(this.context, pinIconDrawable2, iconDrawable2, false)
                )

                // The icon image is read from each feature's "meter-type" property as a string, so
                // a feature shows an icon only when that value names a registered image.
                val properties = arrayOf<PropertyValue<*>>(
                    iconImage(Expression.toString(Expression.get("meter-type"))),
                    iconAllowOverlap(true)
                )

                val symbol = SymbolLayer("group-meters-layer", "group-meters-source")
                style.addLayer(symbol.withProperties(*properties))

                // If the view has no map yet, camera centering and features are skipped and the
                // layer stays empty.
                val mapView = firstArg as GroupSkipMapView
                val map = mapView.mapboxMap
                if (map != null) {
                    val groupSkipContext = secondArg as GroupSkipContext
                    val main = groupSkipContext.currentMeter
                    try {
                        val lng = main.longitude
                        val lat = main.latitude
                        // Centers on the current meter at zoom 18.5 with the shared initial tilt
                        // and bearing; LatLng takes latitude first.
                        val position = CameraPosition.Builder()
                                .target(LatLng(lat, lng))
                                .zoom(18.5)
                                .tilt(FenteTecConstants.INITIAL_TILT)
                                .bearing(FenteTecConstants.INITIAL_BEARING)
                                .build()

                        map.setCameraPosition(position)
                    } catch (e: Exception) {
                        // A centering failure is only logged, so the meter features are still
                        // added.
                        GroupSkipMapView.log.error("Error centering map for group skip: ", e)
                    }

                    val meters = groupSkipContext.includedInGroup

                    val source = style.getSourceAs<GeoJsonSource>("group-meters-source")

                    val features = ArrayList<Feature>()

                    // The current meter is added first with the flag true, then each group meter
                    // with false, so the main meter comes first in the feature list.
                    GroupSkipMapView.addMeterFeature(true, main, features)
                    for (meter in meters) {
                        GroupSkipMapView.addMeterFeature(false, meter, features)
                    }

                    // Looked up again by id; if the source is missing, the features are built but
                    // never shown, and a failed update is logged rather than thrown.
                    if (source != null) {
                        try {
                            source.setGeoJson(FeatureCollection.fromFeatures(features))
                        } catch (e: Exception) {
                            GroupSkipMapView.log.error("Error adding group skip icons to map: ", e)
                        }
                    }
                }
            }
        }
    }
}
