/*
 * Helpers for a MapLibre map of meters. They pick a marker style from a route item's flags or a
 * meter's collection method, and they build pin bitmaps by painting drawable resources onto a
 * canvas, scaled by display density and zoom factors from FenteTecConfig. They also add meter and
 * read markers, keep a single direction line, and set up location tracking and the starting
 * camera. The direction line lives in the shared polyLine field: each new line replaces the
 * previous one on whichever map it was added to. getMapAsyncWithLocation gates map loading on
 * location permission, and enableLocationComponent needs a Style from an already loaded map.
 */
package app.driveby.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import app.db.RouteItem
import com.norvezo.common.flow.IndexRange
import com.norvezo.common.model.Meter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.driveby.ui.FenteTecConfig
import com.norvezo.reader.driveby.utils.MeterMarker
import geo.LatLngUtils
import kotlin.math.ceil
import org.maplibre.android.annotations.IconFactory
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.location.permissions.PermissionsManager
import androidx.appcompat.content.res.AppCompatResources

/**
 * Kotlin singleton, so the polyLine field below is one value shared by every caller and every map
 * in the process.
 */
object MeterMapUtils {

    @JvmStatic
    fun getMarker(collectionMethod: CollectionMethod): MeterMarker = when (collectionMethod) {
        CollectionMethod.Eyeball -> MeterMarker.Eyeball
        CollectionMethod.Cyble -> MeterMarker.CyblePulseRF
        CollectionMethod.AnyquestEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
        CollectionMethod.EverBluEnhanced -> MeterMarker.AnyQuestCyblePulseEnhanced
        CollectionMethod.PulseRF -> MeterMarker.CyblePulseRF
        CollectionMethod.Homerider -> MeterMarker.Homerider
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

        // markers for Bridetra meters
        CollectionMethod.Bridetra,
        CollectionMethod.BridetraOMS -> MeterMarker.Bridetra

        CollectionMethod.Versaprobe -> MeterMarker.Unknown
        CollectionMethod.BirdzG3Mobile -> MeterMarker.BirdzG3
        CollectionMethod.IntelisV2Mobile -> MeterMarker.Intelis
        else -> MeterMarker.Eyeball
    }

    /**
     * Holds the one direction line drawn by createDirectionalLineToMeter. It starts as the
     * polyline of a fresh, never-added PolylineOptions, so it is non-null before any line exists.
     */
    var polyLine: Polyline = PolylineOptions().polyline

    @JvmStatic
    fun getMarker(routeItem: RouteItem): MeterMarker {
        if (routeItem.hasMeterFlag(MeterFlags.isNeedsSurvey)) {
            return MeterMarker.SurveyMarker
        }
        if (routeItem.hasMeterFlag(MeterFlags.isFromAppointment)) {
            return MeterMarker.AppointmentMarker
        }
        if (routeItem.hasMeterFlag(MeterFlags.isExcludedFromDriveby)) {
            return MeterMarker.ExcludedFromDrivebyMarker
        }

        // The stored collection method is converted to Int and resolved through
        // CollectionMethod.fromCmid before the enum mapping above applies.
        return getMarker(CollectionMethod.fromCmid(routeItem.collectionMethod.toInt()))
    }

    /**
     * Both position and size are multiplied by zoom, so bounds run from (x*zoom, y*zoom) to
     * ((x+intrinsicWidth)*zoom, (y+intrinsicHeight)*zoom), each rounded. With x=0, an intrinsic
     * width of 100 and zoom 0.37, the drawable spans 0 to 37 pixels. A resource id that resolves
     * to no drawable throws NullPointerException.
     */
    private fun drawDrawable(context: Context, id: Int, c: Canvas, x: Float, y: Float, zoom: Double, tintColor: Int?) {
        val icon = AppCompatResources.getDrawable(context, id) ?: throw NullPointerException()
        if (tintColor != null) {
            icon.setTint(tintColor)
        }
        icon.setBounds(
            Math.round(x * zoom).toInt(),
            Math.round(y * zoom).toInt(),
            Math.round((x + icon.intrinsicWidth) * zoom).toInt(),
            Math.round((y + icon.intrinsicHeight) * zoom).toInt()
        )
        icon.draw(c)
    }

    /**
     * Builds a square bitmap: both sides use PIN_HEIGHT times scaledDensity times PIN_ZOOM,
     * rounded up. scaledDensity also reflects the user's font scale, so this pin grows with text
     * size, unlike getPinAndIconBitmap, which uses density.
     */
    fun createPinBitmap(context: Context, id: Int): Bitmap {
        val zoom = FenteTecConfig.INSTANCE.getPIN_ZOOM()
        val density = context.resources.displayMetrics.scaledDensity
        val width = ceil(FenteTecConfig.INSTANCE.getPIN_HEIGHT() * density * zoom).toInt()
        val height = ceil(FenteTecConfig.INSTANCE.getPIN_HEIGHT() * density * zoom).toInt()

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
        val canvas = Canvas(newBitmap)

        // Drawn at the origin with no tint; the float zoom is widened to Double for drawDrawable.
        drawDrawable(context, id, canvas, 0.0f, 0.0f, zoom.toDouble(), null)
        return newBitmap
    }

    @JvmOverloads
    fun getPinBitmap(context: Context, id: Int, hasOverlay: Boolean, tintColor: Int? = null): Bitmap {
        return getPinAndIconBitmap(context, id, null, hasOverlay, tintColor)
    }

    /// Marker Image
    @JvmOverloads
    fun getPinAndIconBitmap(context: Context, id: Int, markerId: Int?, hasOverlay: Boolean, tintColor: Int? = null): Bitmap {
        // Width is PIN_WIDTH*density*0.37 and height is 157*density*0.37, each rounded up. At
        // density 2 the height is ceil(116.18) = 117 pixels.
        val density = context.resources.displayMetrics.density
        val iconZoom = 0.37
        val width = ceil(FenteTecConfig.INSTANCE.getPIN_WIDTH() * density * iconZoom).toInt()
        val height = ceil(157 * density * iconZoom).toInt()

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
        val canvas = Canvas(newBitmap)
        // The icon's offset is first scaled by density here, then again by iconZoom inside
        // drawDrawable. The same tint, when given, is applied to both icon and pin.
        if (markerId != null) {
            val iconX = FenteTecConfig.INSTANCE.getPIN_ICON_OFFSET() * density
            val iconY = FenteTecConfig.INSTANCE.getPIN_ICON_OFFSET() * density
            drawDrawable(context, markerId, canvas, iconX, iconY, iconZoom, tintColor)
        }
        // The pin is painted after the icon, so wherever the pin is opaque it covers the icon.
        drawDrawable(context, id, canvas, 0.0f, 0.0f, iconZoom, tintColor)
        return newBitmap
    }

    @JvmStatic
    fun getFlowDrawable(range: IndexRange?): Drawable? {
        val resourceId = when (range) {
            IndexRange.HighRed -> R.drawable.high_cons_red
            IndexRange.HighAmber -> R.drawable.high_cons_amber
            IndexRange.LowRed -> R.drawable.low_cons_red
            IndexRange.LowAmber -> R.drawable.flow_status_amber
            else -> 0
        }
        if (resourceId > 0) {
            return ResourceUtils.getDrawable(resourceId)
        }
        return null
    }

    /**
     * The endpoints are joined by one straight two-point line, 2 wide, coloured from the resource
     * id colorId.
     */
    fun createDirectionalLineToMeter(
        context: Context,
        mapboxMap: MapLibreMap,
        latLngStart: LatLng,
        latLngEnd: LatLng,
        colorId: Int,
        hide: Boolean
    ) {
        // When hide is true, any line already drawn is removed and no new line is added.
        if (hide) {
            polyLine.remove()
            return
        }

        // The previous line is removed on both paths, so at most one line from this object is on a
        // map at a time.
        polyLine.remove()
        val polylineOptions = PolylineOptions()
            .add(latLngStart, latLngEnd)
            .color(context.getColor(colorId))
            .width(2.0f)
        // Stored so the next call, or a call with hide set, can remove this line.
        polyLine = mapboxMap.addPolyline(polylineOptions)
    }

    /**
     * Returns null and adds nothing when the meter is null or has no android location. Otherwise
     * the meter pin is composed with the collection method's marker icon inside it, and the added
     * marker is returned.
     */
    fun createMeterMarker(context: Context, mapboxMap: MapLibreMap, meter: Meter?): Marker? {
        if (meter != null) {
            val markerImg = getPinAndIconBitmap(context, R.drawable.marker_meter, getMarker(meter.collectionMethod).resourceId, false)
            val icon = IconFactory.getInstance(context).fromBitmap(markerImg)
            val meterLocation = meter.androidLocation()
            if (meterLocation != null) {
                return mapboxMap.addMarker(
                    MarkerOptions().position(
                        LatLngUtils.SafeLatLng(meterLocation.latitude, meterLocation.longitude)
                    ).icon(icon)
                )
            }
        }
        return null
    }

    /**
     * Adds one marker per historical read that has a gps string: reads marked skip get the fail
     * pin, the rest the read pin. Each added marker is appended to markers when a list is passed,
     * so the caller can remove them later.
     */
    fun createReadMarkers(context: Context, mapboxMap: MapLibreMap, meter: Meter, markers: MutableList<Marker>? = null) {
        if (meter.historicalReads.isNotEmpty()) {
            for (lastRead in meter.historicalReads) {
                if (lastRead.gps != null) {
                    val markerImg = if (lastRead.skip) createPinBitmap(context, R.drawable.marker_read_fail) else createPinBitmap(context, R.drawable.marker_read)
                    val icon = IconFactory.getInstance(context).fromBitmap(markerImg)
                    val latlng = lastRead.gps?.split(",")
                    if (latlng != null && latlng.size == 2) {
                        val latitude = latlng[0].toDouble()
                        val longitude = latlng[1].toDouble()
                        val marker = mapboxMap.addMarker(
                            MarkerOptions()
                                .position(LatLng(latitude, longitude))
                                .icon(icon)
                        )
                        if (markers != null) {
                            markers.add(marker)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun enableLocationComponent(context: Context, mapboxMap: MapLibreMap, style: Style) {
        val locationComponent = mapboxMap.getLocationComponent()

        // Check if permissions are enabled
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            // Activate the LocationComponent
            val customLocationComponentOptions =
                LocationComponentOptions.createFromAttributes(
                    context,
                    R.style.mapbox_styleLocationComponent
                )
            val locationEngineRequest = LocationEngineRequest.Builder(750L)
                .setFastestInterval(750L)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .build()
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(context, style)
                    .locationComponentOptions(customLocationComponentOptions)
                    .locationEngineRequest(locationEngineRequest)
                    .build()
            )
            // Enable to make component visible
            locationComponent.setLocationComponentEnabled(true)
            // Zoom to location with a callback listener
            locationComponent.zoomWhileTracking(
                17.0,
                750L,
                TrackingFinishListener(locationComponent)
            )
            // Set the component's render mode
            locationComponent.setRenderMode(FenteTecConfig.INSTANCE.getRENDER_MODE())
        }
    }

    /**
     * With permission granted the map is requested at once. Otherwise getMapAsync is not called
     * here, and the permission result goes to MapReadyPermissionCallback, which is given the
     * activity, the view and the ready callback.
     */
    fun getMapAsyncWithLocation(context: Activity, mapView: MapView, onMapReadyCallback: OnMapReadyCallback) {
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            mapView.getMapAsync(onMapReadyCallback)
        } else {
            val callback = MapReadyPermissionCallback(context, mapView, onMapReadyCallback)
            PermissionsManager(callback).requestLocationPermissions(context)
        }
    }

    /**
     * The zoom limits from config are set on every call. The camera is positioned only when a
     * location is given, so a null location leaves the current camera unchanged.
     */
    fun initMapBoxLocationZoomAndTilt(mapboxMap: MapLibreMap, location: Location?) {
        // Set map base line configuration
        mapboxMap.setMinZoomPreference(FenteTecConfig.INSTANCE.getMINIMUM_ZOOM())
        mapboxMap.setMaxZoomPreference(FenteTecConfig.INSTANCE.getMAXIMUM_ZOOM())
        // Set the starting camera position
        if (location != null) {
            val latLng = LatLngUtils.SafeLatLng(location.latitude, location.longitude)
            val position = CameraPosition.Builder()
                .target(latLng)
                .zoom(FenteTecConfig.INSTANCE.getINITIAL_ZOOM())
                .tilt(FenteTecConfig.INSTANCE.getINITIAL_TILT())
                .bearing(FenteTecConfig.INSTANCE.getINITIAL_BEARING())
                .build()
            mapboxMap.setCameraPosition(position)
        }
    }
}
