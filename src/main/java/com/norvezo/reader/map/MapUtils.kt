/*
 * Turns drawable resources into map pin bitmaps and places meter markers, historical read markers
 * and a direction line on a Mapbox map. Each pin starts as a blank ARGB_8888 bitmap; drawables are
 * painted onto it with bounds scaled by a zoom factor, the icon first and the pin over it. Marker
 * choice turns collection methods and route item flags into MeterMarker values, whose resource id
 * becomes the icon inside the pin. The object keeps one polyline shared by all callers, and each
 * call to createDirectionalLineToMeter replaces it. It also sets the map's zoom limits and
 * starting camera and picks a drawable for a flow range.
 */
package com.norvezo.reader.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location

import androidx.appcompat.content.res.AppCompatResources

import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvezo.common.flow.IndexRange
import com.norvezo.common.model.Meter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.driveby.ui.MapConstants
import com.norvezo.reader.driveby.utils.MeterMarker

import kotlin.math.ceil
import kotlin.math.roundToInt

object MapUtils {
    /**
     * Width scales PIN_WIDTH and height a fixed 157 by screen density and zoom, rounding up; at
     * density 2 the height is ceil(157 * 2 * 0.37) = ceil(116.18) = 117 pixels. A non-null
     * pinColour tints both the icon and the pin.
     */
    @JvmOverloads
    fun getPinAndIconBitmap(
        context: Context,
        pin: Int,
        icon: Int?,
        selected: Boolean,
        pinColour: Int? = null
    ): Bitmap {
        // Pin bitmaps are drawn at a fixed scale of the pin drawable
        val zoom = 0.37
        val width =
            ceil(MapConstants.PIN_WIDTH * context.resources.displayMetrics.density * zoom).toInt()
        val height =
            ceil(157 * context.resources.displayMetrics.density * zoom).toInt()
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        if (icon != null) {
            // The offset is density-scaled here and scaled again by zoom inside drawTo, so the
            // icon's top-left corner lands at offset * zoom.
            val offset =
                MapConstants.PIN_ICON_OFFSET * context.resources.displayMetrics.density
            drawTo(context, icon, canvas, offset, offset, zoom, pinColour)
        }
        // The pin is drawn after the icon, so wherever the two overlap the pin covers the icon.
        drawTo(context, pin, canvas, 0f, 0f, zoom, pinColour)
        return bitmap
    }

    /**
     * Read pins are square because both sides come from PIN_HEIGHT. They are sized with
     * scaledDensity, which includes the user's font scale, and are never tinted.
     */
    private fun getReadPinAndIconBitmap(
        context: Context,
        pin: Int
    ): Bitmap {
        val zoom = MapConstants.PIN_ZOOM
        val scale = context.resources.displayMetrics.scaledDensity
        val width = ceil(MapConstants.PIN_HEIGHT * scale * zoom).toInt()
        val height = ceil(MapConstants.PIN_HEIGHT * scale * zoom).toInt()
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)

        drawTo(context, pin, canvas, 0f, 0f, zoom, null)

        return bitmap
    }

    @JvmOverloads
    fun getPinBitmap(
        context: Context,
        pin: Int,
        selected: Boolean,
        pinColour: Int? = null
    ): Bitmap = getPinAndIconBitmap(context, pin, null, selected, pinColour)

    /**
     * Makes an empty ARGB_8888 bitmap of the given size. Scaling it to the same width and height
     * with filtering off leaves its dimensions as they were.
     */
    private fun createBitmap(width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888),
            width, height, false
        )
    }

    /**
     * Bounds are the drawable's intrinsic size placed at left and top, and every edge is
     * multiplied by zoom and rounded. With left 0, an intrinsic width of 100 and zoom 0.37, the
     * right edge is 37. The !! throws if the resource cannot be loaded.
     */
    private fun drawTo(
        context: Context,
        drawableRes: Int,
        canvas: Canvas,
        left: Float,
        top: Float,
        zoom: Double,
        pinColour: Int?
    ) {
        val drawable = AppCompatResources.getDrawable(context, drawableRes)!!
        pinColour?.let(drawable::setTint)

        drawable.setBounds(
            (left * zoom).roundToInt(),
            (top * zoom).roundToInt(),
            ((left + drawable.intrinsicWidth) * zoom).roundToInt(),
            ((top + drawable.intrinsicHeight) * zoom).roundToInt(),
        )
        drawable.draw(canvas)
    }

    /**
     * Returns null when meter is null or has no Android location; otherwise it adds the marker to
     * the map and returns it. The icon inside the pin comes from getMarker on the meter's
     * collection method.
     */
    fun createMeterMarker(context: Context, mapboxMap: MapboxMap, meter: Meter?): Marker?
    {
        return meter?.let {
            val bitmap: Bitmap = getPinAndIconBitmap(
                context,
                R.drawable.ic_pin,
                getMarker(it.collectionMethod).resourceId,
                false
            )

            val icon = IconFactory.getInstance(context).fromBitmap(bitmap)

            val marker = meter.androidLocation()?.let { location ->
                 mapboxMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(location.latitude, location.longitude))
                        .icon(icon)
                )
            }

            return marker
        }
    }

    /**
     * Starts as a polyline that is not on any map, so the first remove() has an object to act on.
     * After that it holds the line drawn most recently.
     */
    var polyLine: Polyline = PolylineOptions().polyline

    /**
     * When the map view is destroyed, the map is left alone and the stored line is kept. Otherwise
     * the previous line is removed first, so at most one direction line is shown at a time.
     */
    fun createDirectionalLineToMeter(context: Context, mapboxMap: MapboxMap, latLngStart: LatLng, latLngEnd: LatLng, colorResId: Int, isMapViewDestroyed:Boolean)
    {
        if (isMapViewDestroyed)
            return

        polyLine.remove()
        polyLine = mapboxMap.addPolyline(
            PolylineOptions()
                .add(latLngStart, latLngEnd)
                .color(context.getColor(colorResId))
                .width(2.0f)
        )
    }

    /**
     * Every historical read that has a gps value gets a marker, read_skip for skipped reads and
     * read_read for the rest. Each added marker is appended to markers when that list is supplied,
     * so the caller can remove them later.
     */
    fun createReadMarkers(context: Context, mapboxMap: MapboxMap, meter: Meter, markers: MutableList<Marker>? = null)
    {
        if (!meter.historicalReads.isEmpty())
        {
             for (read in meter.historicalReads)
             {
                 if (read.gps != null)
                 {
                     val bitmap: Bitmap = when (read.isSkip) {
                         true -> {

                             getReadPinAndIconBitmap(
                                 context,
                                 R.drawable.read_skip
                             )
                         }
                         else -> {

                             getReadPinAndIconBitmap(
                                 context,
                                 R.drawable.read_read
                             )
                         }
                     }

                    // The icon is built before the gps text is checked, so a read whose
                    // coordinates are rejected still costs one bitmap.
                    val icon = IconFactory.getInstance(context).fromBitmap(bitmap)

                     val gpsArray: List<String>? = read.gps?.split(",")
                     if (gpsArray != null && gpsArray.size == 2) {
                         val marker = mapboxMap.addMarker(
                             MarkerOptions().position(LatLng(gpsArray[0].toDouble(), gpsArray[1].toDouble()))

                                 .icon(icon)
                         )
                         markers?.add(marker)

                     }

                 }
             }
         }
    }

    /**
     * Several collection methods share one marker. Bridetra and Versaprobe map to Unknown, and any
     * method not listed falls back to Eyeball.
     */
    @JvmStatic
    fun getMarker(collectionMethod: CollectionMethod): MeterMarker = when (collectionMethod) {
            CollectionMethod.Eyeball -> MeterMarker.Eyeball
            CollectionMethod.AnyquestBasic -> MeterMarker.CyblePulseRF
            CollectionMethod.AnyquestEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
            CollectionMethod.EverBluEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
            CollectionMethod.Cyble -> MeterMarker.CyblePulseRF
            CollectionMethod.PulseRF -> MeterMarker.CyblePulseRF
            CollectionMethod.PulseEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
            CollectionMethod.Intelis -> MeterMarker.Intelis
            CollectionMethod.RFOptionBoard -> MeterMarker.RFOptionBoard
            CollectionMethod.Homerider -> MeterMarker.LPWANMobile
            CollectionMethod.Scout -> MeterMarker.Scout
            CollectionMethod.ScoutA3 -> MeterMarker.Scout
            CollectionMethod.ScoutA4 -> MeterMarker.Scout
            CollectionMethod.ScoutP2 -> MeterMarker.Scout
            CollectionMethod.ScoutP4 -> MeterMarker.Scout
            CollectionMethod.ScoutS -> MeterMarker.Scout
            CollectionMethod.WMBus -> MeterMarker.WirelessMbus
            CollectionMethod.LPWANMobile -> MeterMarker.LPWANMobile
            CollectionMethod.LPWANFixedNetwork -> MeterMarker.LPWANMobile
            CollectionMethod.LPWANLora -> MeterMarker.LPWANMobile
            CollectionMethod.LPWANSigfox -> MeterMarker.LPWANMobile
            CollectionMethod.Cyble5Mobile -> MeterMarker.Cyble5
            CollectionMethod.Cyble5Lora -> MeterMarker.Cyble5
            CollectionMethod.Cyble5SigFox -> MeterMarker.Cyble5
            CollectionMethod.Fixed -> MeterMarker.Fixed
            CollectionMethod.GSMLogger -> MeterMarker.GSMLogger
            CollectionMethod.Derived -> MeterMarker.Derived
            CollectionMethod.Waveflow -> MeterMarker.Waveflow
            CollectionMethod.NorriviaMBT1Blue -> MeterMarker.NorriviaMBT1Blue
            CollectionMethod.NorvoviaRF -> MeterMarker.NorvoviaRF
            CollectionMethod.Bridetra -> MeterMarker.Unknown
            CollectionMethod.Versaprobe -> MeterMarker.Unknown
            else -> MeterMarker.Eyeball
        }

    /**
     * Flags are tested in order: survey, appointment, then excluded. The first match wins, so an
     * item flagged for both survey and appointment shows the survey marker. Only when no flag is
     * set does the numeric collection method id decide, through CollectionMethod.fromCmid.
     */
    @JvmStatic
    fun getMarker(routeItem: RouteItem): MeterMarker = when {
        routeItem.hasMeterFlag(MeterFlags.isNeedsSurvey) -> MeterMarker.SurveyMarker
        routeItem.hasMeterFlag(MeterFlags.isFromAppointment) -> MeterMarker.AppointmentMarker
        routeItem.hasMeterFlag(MeterFlags.isExcludedFromDriveby) -> MeterMarker.ExcludedFromDrivebyMarker
        else -> getMarker(CollectionMethod.fromCmid(routeItem.collectionMethod))
    }

    /**
     * Zoom limits are applied on every call. The camera moves only when location is non-null, and
     * it then starts at the preset zoom, tilt and bearing.
     */
    fun initMapBoxLocationZoomAndTilt(
        mapboxMap: MapboxMap,
        location: Location?
    ) {

        mapboxMap.setMinZoomPreference(MapConstants.MINIMUM_ZOOM)
        mapboxMap.setMaxZoomPreference(MapConstants.MAXIMUM_ZOOM)

        location?.let {
            mapboxMap.cameraPosition = CameraPosition.Builder()
                .target(
                    LatLng(
                        location.latitude,
                        location.longitude
                    )
                )
                .zoom(MapConstants.INITIAL_ZOOM)
                .tilt(MapConstants.INITIAL_TILT)
                .bearing(MapConstants.INITIAL_BEARING)
                .build()
        }
    }

    /**
     * A null range, or any range not listed, maps to 0. No drawable is looked up for 0, so null is
     * returned.
     */
    @JvmStatic
    fun getFlowDrawable(indexRange: IndexRange?) : Drawable?
    {
        val resourceDrawable = when (indexRange) {
            IndexRange.HighRed -> R.drawable.high_cons_red
            IndexRange.HighAmber -> R.drawable.high_cons_amber
            IndexRange.LowRed -> R.drawable.low_cons_red
            IndexRange.LowAmber -> R.drawable.flow_status_amber
            else -> 0
        }

        return when {
            resourceDrawable > 0 -> Localization.getDrawable(resourceDrawable)
            else -> null
        }
    }
}
