package app.fentetec

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.db.dao.RouteItem
import com.norvezo.common.flow.IndexRange
import com.norvezo.common.model.Meter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.driveby.ui.FenteTecConfig
import com.norvezo.reader.driveby.utils.MeterMarker
import drawables.DrawableLoader
import geo.LatLngSafety
import icons.IconFactoryProvider
import locationrequest.LocationRequestBuilder
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import permissions.LocationPermissions
import kotlin.math.ceil

object MeterMapUtils {

    /**
     * Return Marker based on the collection method
     *
     * @param collectionMethod Collection method
     */
    @JvmStatic
    fun getMarker(collectionMethod: CollectionMethod): MeterMarker {
        // Several collection methods share one marker. Any method not listed here falls back to
        // the Eyeball marker, while Bridetra, BridetraOMS and Versaprobe deliberately get Unknown.
        return when (collectionMethod) {
            CollectionMethod.Eyeball -> MeterMarker.Eyeball
            CollectionMethod.Cyble -> MeterMarker.CyblePulseRF
            CollectionMethod.AnyquestEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
            CollectionMethod.EverBluEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
            CollectionMethod.PulseRF -> MeterMarker.CyblePulseRF
            CollectionMethod.Homerider -> MeterMarker.LPWANMobile
            CollectionMethod.PulseEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
            CollectionMethod.Intelis -> MeterMarker.Intelis
            CollectionMethod.AnyquestBasic -> MeterMarker.CyblePulseRF
            CollectionMethod.RFOptionBoard -> MeterMarker.RFOptionBoard
            CollectionMethod.WMBus -> MeterMarker.WirelessMbus
            CollectionMethod.LPWANMobile -> MeterMarker.LPWANMobile
            CollectionMethod.LPWANFixedNetwork -> MeterMarker.LPWANMobile
            CollectionMethod.LPWANLora -> MeterMarker.LPWANMobile
            CollectionMethod.LPWANSigfox -> MeterMarker.LPWANMobile
            CollectionMethod.Cyble5Mobile868 -> MeterMarker.Cyble5
            CollectionMethod.Cyble5Lora -> MeterMarker.Cyble5
            CollectionMethod.Cyble5SigFox -> MeterMarker.Cyble5
            CollectionMethod.Cyble5Mobile434 -> MeterMarker.Cyble5
            CollectionMethod.Cyble5Mobile920 -> MeterMarker.Cyble5
            CollectionMethod.Fixed -> MeterMarker.Fixed
            CollectionMethod.GSMLogger -> MeterMarker.GSMLogger
            CollectionMethod.Derived -> MeterMarker.Derived
            CollectionMethod.Waveflow -> MeterMarker.Waveflow
            CollectionMethod.NorriviaMBT1Blue -> MeterMarker.NorriviaMBT1Blue
            CollectionMethod.NorvoviaRF -> MeterMarker.NorvoviaRF
            CollectionMethod.Scout -> MeterMarker.Scout
            CollectionMethod.ScoutA3 -> MeterMarker.Scout
            CollectionMethod.ScoutA4 -> MeterMarker.Scout
            CollectionMethod.ScoutP2 -> MeterMarker.Scout
            CollectionMethod.ScoutP4 -> MeterMarker.Scout
            CollectionMethod.ScoutS -> MeterMarker.Scout
            CollectionMethod.Bridetra -> MeterMarker.Unknown
            CollectionMethod.BridetraOMS -> MeterMarker.Unknown
            CollectionMethod.Versaprobe -> MeterMarker.Unknown
            else -> MeterMarker.Eyeball
        }
    }

    /**
     * Return Marker based on the meter route item
     *
     * @param routeItem Meter route item to get the marker for
     */
    @JvmStatic
    fun getMarker(routeItem: RouteItem): MeterMarker {
        // The order of these checks sets precedence: needs-survey wins over appointment, which
        // wins over excluded-from-driveby. The collection method is used only when none of these
        // flags is set.
        if (routeItem.hasMeterFlag(MeterFlags.isNeedsSurvey))
            return MeterMarker.SurveyMarker
        if (routeItem.hasMeterFlag(MeterFlags.isFromAppointment))
            return MeterMarker.AppointmentMarker
        if (routeItem.hasMeterFlag(MeterFlags.isExcludedFromDriveby)) {
            return MeterMarker.ExcludedFromDrivebyMarker
        }

        val cmid = CollectionMethod.fromCmid(routeItem.collectionMethod)
        return getMarker(cmid)
    }

    @Suppress("SameParameterValue")
    private fun drawIcon(context: Context, resource: Int, canvas: Canvas, x: Float, y: Float, scale: Double, iconColor: Int?) {
        // Throws if the resource cannot be loaded as a drawable.
        val vectorDrawable = DrawableLoader.getDrawable(context, resource)!!

        if (iconColor != null) {
            vectorDrawable.setTint(iconColor)
        }

        // Both the offset and the intrinsic size are multiplied by scale. For example, x = 0 with
        // an intrinsic width of 100 and scale 0.37 gives bounds from 0 to 37.
        vectorDrawable.setBounds(
            Math.round(x * scale).toInt(),
            Math.round(y * scale).toInt(),
            Math.round((x + vectorDrawable.intrinsicWidth) * scale).toInt(),
            Math.round((y + vectorDrawable.intrinsicHeight) * scale).toInt()
        )

        vectorDrawable.draw(canvas)
    }

    /**
     * Create pin using a different scale
     *
     * @param context  Application context
     * @param pinResID Res ID of the pin
     */
    private fun createPinBitmap(context: Context, @DrawableRes pinResID: Int): Bitmap {
        val scale = FenteTecConfig.INSTANCE.getPIN_ZOOM()
        val scaledDensity = context.resources.displayMetrics.scaledDensity

        // Both dimensions are derived from the pin height
        val pinWidth = ceil(FenteTecConfig.INSTANCE.getPIN_HEIGHT() * scaledDensity * scale).toInt()
        // For example, a PIN_HEIGHT of 40, a scaledDensity of 2 and a PIN_ZOOM of 1 gives a 80 x
        // 80 bitmap.
        val pinHeight = ceil(FenteTecConfig.INSTANCE.getPIN_HEIGHT() * scaledDensity * scale).toInt()
        val resultBitmap = Bitmap.createBitmap(pinWidth, pinHeight, Bitmap.Config.ARGB_8888)
        val scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, pinWidth, pinHeight, false)

        val canvas = Canvas(scaledBitmap)
        drawIcon(context, pinResID, canvas, 0.0f, 0.0f, scale, null)

        return scaledBitmap
    }

    /**
     * Draws the pin with an optional icon on top of it
     *
     * @param context   Application context
     * @param pinResID  Res ID of the pin
     * @param iconResID Res ID of the icon drawn on the pin, if any
     * @param iconColor Tint applied to the pin and the icon, if any
     */
    @Suppress("SameParameterValue")
    @JvmOverloads
    fun getPinAndIconBitmap(
        context: Context,
        @DrawableRes pinResID: Int,
        @DrawableRes iconResID: Int?,
        numPin: Boolean,
        iconColor: Int? = null
    ): Bitmap {
        val scale = context.resources.displayMetrics.density

        // The width follows PIN_WIDTH, but the height uses a fixed 157. Both are scaled by density
        // and 0.37, so at density 2 the height is ceil(116.18) = 117.
        val pinWidth = ceil(scale * FenteTecConfig.INSTANCE.getPIN_WIDTH() * 0.37).toInt()
        val pinHeight = ceil(scale * 157 * 0.37).toInt()

        val resultBitmap = Bitmap.createBitmap(pinWidth, pinHeight, Bitmap.Config.ARGB_8888)
        val scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, pinWidth, pinHeight, false)

        val canvas = Canvas(scaledBitmap)
        if (iconResID != null) {
            // The icon offset is already multiplied by density here, and drawIcon then scales it
            // again by 0.37.
            drawIcon(context,
                iconResID,
                canvas,
                scale * FenteTecConfig.INSTANCE.getPIN_ICON_OFFSET(),
                scale * FenteTecConfig.INSTANCE.getPIN_ICON_OFFSET(),
                0.37,
                iconColor
            )
        }

        // The pin is drawn after the icon, so it paints over the icon where the two overlap. The
        // iconColor tint is applied to both.
        drawIcon(context, pinResID, canvas, 0.0f, 0.0f, 0.37, iconColor)

        return scaledBitmap
    }

    @Suppress("unused")
    @JvmOverloads
    fun getPinBitmap(context: Context, @DrawableRes pinResID: Int, numPin: Boolean, iconColor: Int? = null ): Bitmap {
        return getPinAndIconBitmap(context, pinResID, null, numPin, iconColor)
    }

    @SuppressLint("MissingPermission")
    fun enableLocationComponent(context: Context, mapboxMap: MapLibreMap, style: Style) {
        val mapboxLocationComponent = mapboxMap.locationComponent

        // Without location permission this does nothing, and the map keeps the default location
        // component state.
        if (LocationPermissions.areLocationPermissionsGranted(context)) {
            // Build and activate locationComponentActivationOptions
            val componentActivationOptions = LocationComponentActivationOptions
                .builder(context, style)
                .locationComponentOptions(LocationComponentOptions.createFromAttributes(context, R.style.LocationScannerGracePeriodTheme))
                .locationEngineRequest(
                    LocationRequestBuilder(750)
                        .setFastestInterval(750)
                        .setPriority(0)
                        .build()
                )
                .build()

            // The component must be activated before it can be enabled or have tracking and render
            // mode set.
            mapboxLocationComponent.activateLocationComponent(componentActivationOptions)
            mapboxLocationComponent.isLocationComponentEnabled = true

            // Allow tracking
            mapboxLocationComponent.zoomWhileTracking(17.0, 750, CameraTransitionListener(mapboxLocationComponent))
            mapboxLocationComponent.renderMode = FenteTecConfig.INSTANCE.getRENDER_MODE()
        }
    }

    /**
     * Convenience function for getting map location permissions before requesting a map
     * view.
     */
    fun getMapAsyncWithLocation(context: Activity, mapView: MapView, onMapReadyCallback: OnMapReadyCallback) {
        // When permission is missing, MapPermissionHandler loads the map after a grant or finishes
        // the activity after a refusal.
        if (LocationPermissions.areLocationPermissionsGranted(context)) {
            mapView.getMapAsync(onMapReadyCallback)
        } else {
            LocationPermissions(
                MapPermissionHandler(
                    context,
                    mapView,
                    onMapReadyCallback,
                )
            ).requestLocationPermissions(context)
        }
    }

    /**
     * Sets the initial minimum zoom, maximum zoom, and the camera tilt
     *
     * @param mapboxMap Map
     * @param location  Current GPS location
     */
    fun initMapBoxLocationZoomAndTilt(mapboxMap: MapLibreMap, location: Location?) {
        // The zoom limits are set even when no location is known.
        mapboxMap.setMinZoomPreference(FenteTecConfig.INSTANCE.getMINIMUM_ZOOM())
        mapboxMap.setMaxZoomPreference(FenteTecConfig.INSTANCE.getMAXIMUM_ZOOM())

        // With a null location the camera is left where it is.
        if (location != null) {
            val latLng = LatLngSafety.SafeLatLng(location.latitude, location.longitude)
            // Draw map at the initial zoom, tilt and bearing
            val position = CameraPosition.Builder()
                .target(latLng)
                .zoom(FenteTecConfig.INSTANCE.getINITIAL_ZOOM())
                .tilt(FenteTecConfig.INSTANCE.getINITIAL_TILT())
                .bearing(FenteTecConfig.INSTANCE.getINITIAL_BEARING())
                .build()
            mapboxMap.cameraPosition = position
        }
    }

    /**
     * Create a marker for the meter on the map
     *
     * @param context  Application context.
     * @param mapboxMap Map
     * @param meter    Meter object
     *
     * @return Meter marker
     */
    fun createMeterMarker(context: Context, mapboxMap: MapLibreMap, meter: Meter?): Marker? {
        // Returns null, and adds nothing to the map, when the meter is null or has no location.
        if (meter == null) {
            return null
        }

        // The bitmap is built before the location is checked, so it is discarded when the meter
        // has no position.
        val bitmap = getPinAndIconBitmap(context,
            R.drawable.ic_pushpin,
            getMarker(meter.collectionMethod).resourceId,
            false,
            null
        )
        val icon = IconFactoryProvider.getInstance(context).fromBitmap(bitmap)

        val location = meter.androidLocation()

        if (location != null) {
            return mapboxMap.addMarker(
                MarkerOptions()
                    .position(LatLngSafety.SafeLatLng(location.latitude, location.longitude))
                    .icon(icon)
            )
        }

        return null
    }

    /**
     * Create a marker for every historical reading associated with this meter
     *
     * @param context  Application context
     * @param markers  List of markers that will contain all of the added historical reads pins
     * @param meter    Meter object
     */
    fun createReadMarkers(context: Context, mapboxMap: MapLibreMap, meter: Meter, markers: MutableList<Marker>? = null) {
        // Drop pin for each historical read
        if (meter.historicalReads.isNotEmpty()) {
            for (reading in meter.historicalReads) {
                // Reads without GPS are skipped, and no marker is added for them.
                if (reading.gps != null) {
                    // Draw a skip pin icon if the read is a skip so that it's not confused with regular read.
                    val bitmap = if (reading.isSkip) {
                        createPinBitmap(context, R.drawable.pushpin_readings_limegreen_skip)
                    } else {
                        createPinBitmap(context, R.drawable.pushpin_readings_lightteal_skip)
                    }

                    val icon = IconFactoryProvider.getInstance(context).fromBitmap(bitmap)
                    // gps is expected as "latitude,longitude". Any other number of parts is
                    // ignored, but a part that is not a number throws NumberFormatException.
                    val latLongArray = reading.gps?.split(",")

                    if (latLongArray != null && latLongArray.size == 2) {
                        val latitude = latLongArray[0].toDouble()
                        val longitude = latLongArray[1].toDouble()

                        val marker = mapboxMap.addMarker(
                            MarkerOptions()
                                .position(LatLng(latitude, longitude))
                                .icon(icon)
                        )

                        // Markers are collected only when a list is passed in. Otherwise they are
                        // added to the map untracked.
                        markers?.add(marker)
                    }
                }
            }
        }
    }

    /**
     * Shared by every caller of this object, so at most one directional line is on a map at a
     * time. It starts from empty options so that the first call has something to remove.
     */
    @Suppress("DEPRECATION")
    var polyLine: Polyline = PolylineOptions().polyline


    /**
     * Create a polyline for the meter on the map
     *
     * @param context  Application context
     * @param mapboxMap Map
     * @param latLngStart Start LatLng point
     * @param latLngEnd End LatLng point
     * @param colorId color for polyline
     * @param didSkip did skip
     */
    fun createDirectionalLineToMeter(
        context: Context,
        mapboxMap: MapLibreMap,
        latLngStart: LatLng,
        latLngEnd: LatLng,
        @ColorRes colorId: Int,
        didSkip: Boolean
    ) {
        //Return if user skipped meter
        if (didSkip) return

        // The old line is removed before the new one is added, replacing the line rather than
        // accumulating lines.
        polyLine.remove()

        polyLine = mapboxMap.addPolyline(
            PolylineOptions()
                .add(
                    latLngStart,
                    latLngEnd
                )
                .width(2f)
                .color(context.getColor(colorId))
        )
    }

    /**
     * Return Drawable based on IndexRange
     *
     * @param range IndexRange
     */
    @JvmStatic
    fun getFlowDrawable(range: IndexRange?): Drawable? {
        // A value of 0 means no drawable. A null range, or any range other than the four handled
        // below, returns null.
        var drawableId = 0

        if (range != null) {
            when (range) {
                IndexRange.NoContact -> {
                    drawableId = R.drawable.ic_connection_opaque
                }

                IndexRange.NoFlow -> {
                    drawableId = R.drawable.ic_noflow
                }

                IndexRange.HighFlow -> {
                    drawableId = R.drawable.ic_flow_red
                }

                IndexRange.MediumFlow -> {
                    drawableId = R.drawable.ic_flow_yellow
                }

                else -> {}
            }
        }

        return if (drawableId > 0) ResourceUtils.getDrawable(drawableId) else null
    }
}
