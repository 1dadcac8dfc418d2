/*
 * Backs the drive-by map screen. It keeps the map handle, one GeoJSON feature per meter keyed by
 * meter id, the current selection, and the flags and timer that decide when the camera zooms or
 * re-centres on the vehicle. createFeatureMapFromItems builds the features from route items and
 * spreads meters that share a position onto a spiral, linking each one back to its root by a line.
 * Later per-meter changes are queued on meterMarkerChannel, and markerRefreshCounter is bumped
 * whenever markers need redrawing. Touch, pan, speed and screen-lifecycle callbacks cancel or
 * restart the timer, and the timer in turn calls autoCenterOnVehicle.
 */
package com.norvezo.reader.driveby.mvvm

import app.db.RouteItem
import com.norvezo.reader.ui.filter.Filters
import geo.LatLngUtils
import app.driveby.map.MeterMapUtils

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.util.SparseLongArray

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.common.utils.ObjectUtils
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.R
import com.norvezo.reader.MapLibraryLoader
import com.norvezo.reader.driveby.mvvm.MeterStatusFeatureUpdater
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.GeoUtils
import com.norvezo.reader.driveby.MutableObservable
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnDirectionsController
import com.norvezo.reader.driveby.ui.FenteTecConfig
import com.norvezo.reader.driveby.ui.turnbyturn.TbtEtaMode
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.driveby.utils.MeterMarkerStatus
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.viewmodel.NorvezoViewModel

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTimeUtils
import org.joda.time.Interval
import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.IconFactory
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.style.expressions.Expression.eq
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.literal
import org.maplibre.android.style.expressions.Expression.step
import org.maplibre.android.style.expressions.Expression.stop
import org.maplibre.android.style.expressions.Expression.zoom
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property.LINE_CAP_ROUND
import org.maplibre.android.style.layers.Property.LINE_JOIN_ROUND
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineJoin
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Kotlin runs property initializers and init blocks in textual order, so the two init blocks run
 * at different points of construction.
 */
class MapBoxViewModel(application: Application) : NorvezoViewModel(application) {

    /**
     * Used by autoZoomForDriving as the camera bearing, but only when the camera follows the GPS
     * fix with nothing selected.
     */
    internal var lastBearing = 0.0

    /**
     * Re-fed to autoZoomForDriving when the screen resumes, when touch or pan ends, or when the
     * camera goes idle with an auto-zoom pending.
     */
    internal var lastLocation: Location? = null
    /**
     * Set by onFling when the user moves the map away from the vehicle. It is cleared when an
     * auto-centre animation finishes untouched or the navigation camera re-centres.
     * autoCenterOnVehicle and updateAutoCenterTimer do nothing while it is false.
     */
    internal var outOfPlace = false

    /**
     * Set when autoZoomForDriving wanted to zoom but was blocked for the moment: no map yet, a
     * touch or pan, or an auto-centre running. It is cleared when the zoom starts or is ruled out
     * altogether.
     */
    internal var pendingAutoCenter = false
    /**
     * Set when autoZoomForDriving starts its animation. While it stays true, further calls return
     * true without starting another animation.
     */
    internal var autoCenterInProgress = false
    /**
     * True only while an animation started by autoCenterOnVehicle runs. Its callback resets it,
     * and onDriveByScreenPaused forces it back to false.
     */
    internal var isAutoCentering = false
    internal var driveByPaused = false
    /**
     * A copy of the vehicle fix taken when a manual pan starts. autoCenterOnVehicle measures later
     * movement against it.
     */
    internal var lastPannedLocation: Location? = null
    private var touchActive = false
    private var panActive = false
    /**
     * Incremented on every touch-down and never reset, so an animation callback can tell whether a
     * touch happened while it ran.
     */
    private var touchCount = 0

    /**
     * The circle drawn for a circular-area selection. It is removed by clearCirclePolyline, but
     * only when a map is attached.
     */
    internal var circlePolyline: Polyline? = null
    private var selectedMarker: Marker? = null

    /**
     * Null until setMapboxMap is called. Most camera and selection methods return early while it
     * is null.
     */
    internal var mapboxMap: MapLibreMap? = null

    var callbacksTarget: GetReadsCallbacks? = null

    /**
     * Volatile so a value written on one thread is seen by the thread that builds the hide-marker
     * message in setItemVisibilityAfterRead.
     */
    @Volatile
    var meterFilterRemovalDelaySeconds = 0

    var checkTime = 0L

    /**
     * With no replay and DROP_OLDEST, tryEmit never suspends or fails. A burst keeps only the
     * newest ten pending signals, and new collectors see only later emissions.
     */
    internal val filterUpdateMutableFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val filterUpdateFlow: SharedFlow<Unit> = filterUpdateMutableFlow
    /**
     * Filter state stored under the "driveby_filters" key. onCleared releases it.
     */
    val filteredMetersState = FilteredMetersState(
        "driveby_filters",
        Filters.getDriveByFilters()
    ).apply {
        filterChangedObserver = TurnByTurnProvider(this@MapBoxViewModel, 0) as () -> Unit
    }
    /**
     * Starts non-null, so re-centring and auto-zoom always have a target before the first GPS fix
     * arrives.
     */
    var lastGpsLocation: LatLng? = LatLng(51.477, 0.0)
    /**
     * Parsed once from the route tag "driveby-camera-settings". The same object feeds the zoom
     * gate, the timer delay and every speed-threshold check below.
     */
    private val autoCenterSettings = DriveBySettings(Route.getInstance().tags.valueForIgnoringError("driveby-camera-settings"))
    private val zoomOutPolicy = DriveByZoomGate(autoCenterSettings)
    /**
     * Runs in viewModelScope, so it ends with the ViewModel. Once autoCenterDelayMillis has
     * elapsed after restart, it calls autoCenterOnVehicle.
     */
    private val autoCenterTimer = DriveByAutoCenterTimer(
        viewModelScope,
        autoCenterSettings.autoCenterDelayMillis
    ) { autoCenterOnVehicle() }
    /**
     * Callers that only need to know whether navigation is running check isInitialized first, so
     * they never create the controller as a side effect.
     */
    private val turnByTurnControllerLazy: Lazy<TurnByTurnDirectionsController?> =
        lazy(TurnByTurnProvider(this, 1) as () -> TurnByTurnDirectionsController?)
    val mapStyleRepo = MapStyleHolder()
    /**
     * Replaced by initReaderLocationManager. onCleared unregisters the listener from whichever
     * manager is current at that time.
     */
    internal var locationManager: ReaderLocationManager = ReaderLocationManager(ReaderApplication.getAppContext())
    val meterMarkerChannel = DriveByUpdateChannels()
    /**
     * The starting menu state depends on whether the route has guided navigation enabled.
     */
    val txtStateData = MutableLiveData<TbtMenuState>(
        if (Route.getInstance().guidedNavigationEnabled()) {
            TbtMenuState.NoneState()
        } else {
            TbtMenuState.IdleState()
        }
    )
    val tbtEtaModeState = MutableLiveData(TbtEtaMode.ShowEtaAndCounts)
    val showDriveByCountersState = MutableLiveData(true)
    val filterBoxHeight = MutableLiveData(0)
    /**
     * Only ever incremented, by invalidateMeterMarkers. Each increment marks the meter markers as
     * needing a redraw.
     */
    internal val markerRefreshCounter = AtomicInteger(0)
    /**
     * Maps a meter id to the time in milliseconds at which its reading started.
     * setReadingInProgress adds and removes entries, and 20 is only the starting capacity.
     */
    val readingInProgress = SparseLongArray(20)
    /**
     * Both alarm flags are read once, at construction, and meterMarkerStatus uses them for every
     * meter.
     */
    val isHighRedConsumptionCriticalAlarm = Route.getInstance().isConsumptionTooHighACriticalAlarm
    val isLowRedConsumptionCriticalAlarm = Route.getInstance().isConsumptionTooLowACriticalAlarm
    internal val locationListener: LocationListener = MapBoxLocationListener(this)
    private var fakeLocationListenerBackup: LocationListener? = null

    init {
        // In fake-location mode, this ViewModel's listener takes over as the fake listener. The
        // previous listener is kept so onCleared can put it back.
        if (ReaderLocationManager.usesFakeTestLocation()) {
            fakeLocationListenerBackup = ReaderLocationManager.fakeLocationListener
            ReaderLocationManager.fakeLocationListener = locationListener
        }
        MapLibraryLoader.ensureLibraryAndInstanceLoaded()
        // Starts consuming meterMarkerChannel in viewModelScope. Messages queued by the trySend
        // calls below take effect only through that consumer.
        observeMarkerStatusChanges(this, meterMarkerChannel)
    }

    val recenterMapViewModel = MapRecenterState()
    /**
     * Change it only through setMapSelection, which also redraws the marker or circle and updates
     * SelnoTecManager.
     */
    internal var mapSelection: MapSelection = MapSelection.getEmpty()

    val mapboxInfoWindowViewModel = DrivebyInfoViewModel(this)

    val actionSelectTransponder = MutableLiveData<String>()
    val cameraPosition = MutableLiveData<CameraRequest>()
    val cameraAnimator = CameraAnimator()
    val actionRefreshMapSource = MutableLiveData<String>()
    val readGroupMiusInfoViewModel = DriveByInfoViewModel().also { it.mapBoxViewModel = this }
    val fabReadInProgress = MutableObservable<Boolean>()

    /**
     * The map is swapped as a whole by setFeatureByMid, but individual Feature objects are mutated
     * in place by adding or removing properties.
     */
    internal var featureByMid: Map<Int, Feature> = LinkedHashMap()
    /**
     * Rebuilt from featureByMid by updateFeatureCollection. Because it holds the same Feature
     * objects, property changes show up without a rebuild.
     */
    internal var featureCollection: FeatureCollection = FeatureCollection.fromFeatures(emptyList<Feature>())

    /**
     * Holds a DuplicateMovedMeter for each meter moved off a shared position and a
     * DuplicateRootMeter for each meter left at that position, keyed by meter id.
     */
    val duplicateLocationMeters: LinkedHashMap<Int, Spiderifiable> = linkedMapOf()

    /**
     * Built once and reused as the icon of the selected-meter marker.
     */
    val markerIcon: Icon = IconFactory.getInstance(ReaderApplication.getAppContext()).fromBitmap(
        MeterMapUtils.getPinBitmap(
            ReaderApplication.getAppContext(),
            R.drawable.ic_map_round_blue,
            true
        )
    )

    /**
     * Clears any circular area left selected in SelnoTecManager.
     */
    init {
        // This runs after every property above has been initialized, and it passes nulls for the
        // position and radius.
        SelnoTecManager.setLocationSelected(false, null, null, null)
    }

    val turnByTurnDirectionsController: TurnByTurnDirectionsController?
        get() = turnByTurnControllerLazy.value

    val isMapViewReady: Boolean
        get() = mapboxMap != null

    val isMapTouchedOrDragged: Boolean
        get() = touchActive || panActive

    /**
     * Toggles the "sspnd_read" flag on meters that are mid-read and whose collection method the
     * given transponder supports. Marking them suspended keeps the in-progress state. When
     * resuming, a meter at a negative distance or more than 50 away also loses its in-progress
     * state; for example, a meter 80 away is cleared while one 30 away keeps reading.
     */
    fun suspendReadingInProgressForTransponder(readTransponder: TransponderType, suspend: Boolean) {
        val progresses = readingInProgress.size()
        if (progresses == 0) return
        // Iterates a copy, because deleting from the live array inside the loop would shift its
        // indexes.
        val clone = readingInProgress.clone()
        val route = Route.getInstance()
        val metersToUpdate = route.unfilteredRouteItems
        SelnoTecManager.getInstance()
        val collectionMethods = readTransponder.collectionMethods
        for (i in 0 until progresses) {
            val mid = clone.keyAt(i)
            // Meters with no map feature or no route item are skipped.
            val feature = featureByMid[mid] ?: continue
            val meter = metersToUpdate.getByMid(mid) ?: continue
            if (!collectionMethods.contains(CollectionMethod.fromCmid(meter.collectionMethod.toInt()))) continue
            // SparseLongArray.get returns 0 for a missing key, so meters without a live start time
            // are skipped.
            if (readingInProgress.get(meter.mid) <= 0) continue
            val wasSuspended = feature.hasProperty("sspnd_read")
            if (suspend == wasSuspended) // no change
                continue
            if (suspend) {
                feature.addProperty("sspnd_read", null)
                continue
            }
            feature.removeProperty("sspnd_read")
            val delta = ReaderLocationManager.getDistanceToMeter(meter)
            if (delta < 0.0 || delta > 50) {
                feature.removeProperty("reading_progress")
                readingInProgress.delete(meter.mid)
            }
        }
    }

    /**
     * Clears the in-progress state of readings that have gone stale. A reading is stale after more
     * than 180 s, or after at least 60 s when the meter is 100 or more away. For example, a
     * reading 70 s old is cleared at 120 away and kept at 40 away, while one 200 s old is cleared
     * at any distance. Markers are invalidated afterwards even when nothing was cleared.
     */
    internal fun clearIconsInSuspendedAnimation() {
        val count = readingInProgress.size()
        if (count == 0) return
        val metersToUpdate = Route.getUnfilteredRouteItems()
        // Work on a copy, entries may be removed while iterating
        val clone = readingInProgress.clone()
        val now = DateTimeUtils.currentTimeMillis()
        (0 until count).forEach { i ->
            val at = clone.valueAt(i)
            val mid = clone.keyAt(i)
            val meter = metersToUpdate.getByMid(mid)
            val delta = now - at
            if (meter != null && at > 0
                && (delta > 180_000
                        || (delta >= 60_000 // 1 min
                        && ReaderLocationManager.getDistanceToMeter(meter) >= 100.0 /* meters */))
            ) {
                val feature = featureByMid[mid]
                log.info("Clearing animation for mid: $mid")
                if (feature != null) {
                    // setReadingInProgress deletes from the live array, which is why the loop
                    // reads the copy.
                    setReadingInProgress(feature, false, mid)
                }
            }
        }
        invalidateMeterMarkers()
    }

    /**
     * Moves the camera back to the vehicle, but only when it is not paused, touched or already
     * animating, the setting is on, the map is out of place and a valid fix exists. It also needs
     * the vehicle to have moved enough since the last pan or to be above the driving speed
     * threshold. While turn-by-turn runs, the navigation camera does the re-centring; otherwise it
     * animates over 1 s to the fix at the driving zoom.
     */
    fun autoCenterOnVehicle() {
        if (driveByPaused) return
        if (isMapTouchedOrDragged) return
        if (isAutoCentering) return
        if (!ReaderConfig.isDrivebyAutoCenterView) return
        if (!outOfPlace) return
        val currentLocation = ReaderLocationManager.location
            ?.takeIf { ReaderLocationManager.isValidLocation(it) } ?: return
        val panningLocation = lastPannedLocation
        val settings = autoCenterSettings
        val shouldRecenter =
            (panningLocation != null
                    && DriveByMotionUtils.hasVehicleMovedSincePan(
                panningLocation.elapsedRealtimeNanos,
                currentLocation.elapsedRealtimeNanos,
                currentLocation.distanceTo(panningLocation),
                settings.autoCenterDisplacementMeters,
                panningLocation.accuracy,
                currentLocation.accuracy
            )) || DriveByMotionUtils.isDriveByVehicleMoving(
                currentLocation.speed,
                settings.drivingSpeedThresholdKph
            )
        if (!shouldRecenter) return

        // isInitialized is checked first so that this check alone never creates the controller.
        val isNavigationCameraMode = turnByTurnControllerLazy.isInitialized() && turnByTurnDirectionsController?.isRunning() == true
        if (isNavigationCameraMode) {
            autoCenterTimer.cancel()
            // The selection is cleared only when the navigation camera confirms the re-centre.
            // Otherwise the map stays out of place.
            if (turnByTurnDirectionsController?.recentreMap() == true) {
                setMapSelection(MapSelection.getEmpty())
                outOfPlace = false
                this.recenterMapViewModel.isOutOfPlace = false
            } else {
                log.warn("Navigation camera could not be re-centered")
            }
            return
        }

        val map = mapboxMap ?: return
        val latLng = LatLng(currentLocation)
        autoCenterTimer.cancel()
        isAutoCentering = true
        // Compared in the callback. Any touch during the animation keeps the map out of place.
        val touchCountAtStart = touchCount
        cameraAnimator.animateCameraTo(
            map,
            CameraRequest(
                latLng = latLng,
                animationDuration = 1_000,
                zoom = autoCenterSettings.drivingZoom,
                callback = { finished ->
                    isAutoCentering = false
                    // Back in place only when the move finished and no touch came in meanwhile.
                    if (finished && touchCount == touchCountAtStart) {
                        outOfPlace = false
                        recenterMapViewModel.isOutOfPlace = false
                    }
                }
            )
        )
    }

    /**
     * Returns true when a driving-zoom animation is started or already running. A temporary block
     * (no map, touch in progress, auto-centre running) leaves pendingAutoCenter true for a later
     * retry. A lasting reason (setting off, not driving, navigation running, paused, zoom gate
     * refuses) clears it.
     */
    fun autoZoomForDriving(location: Location): Boolean {
        if (!ReaderConfig.isDrivebyAutoCenterView) {
            pendingAutoCenter = false
            return false
        }

        val isDriving = DriveByMotionUtils.isDriveByVehicleMoving(
            location.speed,
            autoCenterSettings.drivingSpeedThresholdKph
        )
        if (!isDriving) {
            pendingAutoCenter = false
            return false
        }

        if (turnByTurnControllerLazy.isInitialized() && turnByTurnDirectionsController?.isRunning() == true) {
            pendingAutoCenter = false
            return false
        }

        if (driveByPaused) {
            pendingAutoCenter = false
            return false
        }

        // Returns early while an animation is running, leaving pendingAutoCenter as it is.
        if (autoCenterInProgress) return true

        val map = mapboxMap ?: run {
            pendingAutoCenter = true
            return false
        }

        if (isMapTouchedOrDragged) {
            pendingAutoCenter = true
            return false
        }
        if (isAutoCentering) {
            pendingAutoCenter = true
            return false
        }
        val currentZoom = map.cameraPosition.zoom
        // The zoom gate decides from the speed and the current zoom whether a zoom change is due
        // at all.
        if (!zoomOutPolicy.shouldZoomOut(location.speed, true, currentZoom)) {
            pendingAutoCenter = false
            return false
        }

        val settings = autoCenterSettings

        // When following the vehicle with nothing selected, the camera targets the last GPS fix
        // with the last bearing. Otherwise it keeps its current target and passes a null bearing,
        // so only the zoom changes.
        val shouldUpdateBearing = !outOfPlace && mapSelection.selectionType == MapSelectionType.NothingSelected
        val target = if (shouldUpdateBearing) lastGpsLocation else map.cameraPosition.target ?: return false

        pendingAutoCenter = false
        autoCenterInProgress = true
        cameraAnimator.animateCameraTo(
            map,
            CameraRequest(
                latLng = target,
                animationDuration = 1_000,
                zoom = settings.drivingZoom,
                bearing = if (shouldUpdateBearing) lastBearing else null,
                callback = MapBoxCallback(this, 1)
            )
        )

        return true
    }

    /**
     * Returns 2^(23.5 − zoom), or null when there is no map or the zoom is below the configured
     * minimum. Each zoom level halves the radius: zoom 18 gives 2^5.5 ≈ 45.25, and zoom 16 gives
     * 2^7.5 ≈ 181.0.
     */
    fun circleRadiusForZoom(): Double? {
        val mapboxMap = mapboxMap
        val mapZoom = mapboxMap?.cameraPosition?.zoom
        if (mapZoom != null) {
            if (mapZoom < FenteTecConfig.INSTANCE.getCIRCLE_RADIUS_MINIMUM_ZOOM()) return null
            return 2.0.pow(23.5 - mapZoom)
        }
        return null
    }

    fun refreshMeterMarkers() {
        meterMarkerChannel.trySend(
            DriveByUpdateChannels.CollectionMessage(MapBoxCallback(this, 0)),
            true
        )
    }

    /**
     * Queued on the channel, so it runs when the consumer handles the message. Visibility is the
     * presence of the "SHOW_ICON_WHEN_ZOOMED_IN" property. Only features whose visibility actually
     * changes are touched, and features without a "meter_id" are skipped.
     */
    fun computeIconVisibility(midToVisibility: (Int) -> Boolean) {
        meterMarkerChannel.trySend(
            DriveByUpdateChannels.CollectionMessage {
                featureCollection.features()
                    ?.asSequence()
                    ?.map {
                        it.getNumberProperty("meter_id")?.toInt()
                    }?.filterNotNull()
                    ?.toList()
                    ?.forEach { mid ->
                        featureByMid[mid]?.let { ft ->
                            val currentVisibility = ft.hasProperty("SHOW_ICON_WHEN_ZOOMED_IN")
                            val nextVisibility = midToVisibility(mid)
                            if (currentVisibility != nextVisibility) {
                                if (nextVisibility)
                                    ft.addProperty("SHOW_ICON_WHEN_ZOOMED_IN", null)
                                else ft.removeProperty("SHOW_ICON_WHEN_ZOOMED_IN")
                            }
                        }
                    }
            }
        )
    }

    fun clearCirclePolyline() {
        // Without a map, the polyline reference is kept and nothing is removed.
        val map = mapboxMap ?: return
        ObjectUtils.ifNotNull(circlePolyline) {
            map.removeAnnotation(it)
            circlePolyline = null
        }
    }

    // Select a circular area
    fun selectCircularArea(mapView: MapView, location: LatLng) {
        // Does nothing when circleRadiusForZoom is null, that is, when the zoom is too low.
        // Otherwise the radius is capped at MAX_CIRCLE_RADIUS, meter features inside the circle
        // are turned into a read list against the filtered route items, and the result becomes the
        // selection.
        if (!isMapViewReady) return

        circleRadiusForZoom()?.let { circleRadiusInWorldUnits ->
            val computedRadius = min(circleRadiusInWorldUnits, FenteTecConfig.INSTANCE.getMAX_CIRCLE_RADIUS())

            val meters =
                DriveByInfoViewModel.computeMetersToReadFromSelectedFeatures(
                    MeterCircleUtils.findMeterFeaturesInCircle(
                        location,
                        mapView,
                        mapboxMap,
                        featureByMid,
                        computedRadius
                    ),
                    Route.getFilteredRouteItems(),
                    ReaderApplication.getAppContext()
                )

            val circleArea = CircleArea(location, computedRadius)
            setMapSelection(
                MapSelection.fromCircularAreaSelected(
                    circleArea,
                    meters.toList()
                )
            )
        }
    }

    /**
     * Stops GPS camera tracking and disables scrolling so that the held finger does not pan the
     * map, then selects a circle at the pressed point.
     */
    fun onMapLongClickDown(mapView: MapView, point: LatLng) {
        val map = mapboxMap ?: return
        map.locationComponent.cameraMode = FenteTecConfig.INSTANCE.getNO_GPS_TRACKING_MODE()
        map.uiSettings.isScrollGesturesEnabled = false
        selectCircularArea(mapView, point)
    }

    /**
     * Re-centres the camera on the point where the long press was released, using the fast
     * animation duration.
     */
    fun onMapLongClickUp(mapView: MapView, longClickLatLng: LatLng) {
        val map = mapboxMap ?: return

        recenterMapViewModel.recenterMap(
            CameraRequest(
                latLng = longClickLatLng,
                animationDuration = FenteTecConfig.INSTANCE.getFAST_ANIMATION_DURATION(),
                callback = MapBoxCallback(map, 3)
            ),
            true
        )
    }

    @SuppressLint("MissingPermission")
    fun clearSelectionAndRecenterMap() {
        autoCenterTimer.cancel()

        if (!isMapViewReady) return

        val controller = turnByTurnDirectionsController
        // When the navigation camera can re-centre, that path wins and the selection is left
        // untouched.
        if (controller != null && controller.isRunning() && controller.recentreMap()) {
            outOfPlace = false
            this.recenterMapViewModel.isOutOfPlace = false
            return
        }

        setMapSelection(MapSelection.getEmpty())

        val currentZoom = mapboxMap?.cameraPosition?.zoom
        // Never zooms out. With a current zoom of 17 and a re-centre zoom of 15, the camera stays
        // at 17.
        val newZoom = if (currentZoom != null) max(currentZoom, FenteTecConfig.INSTANCE.getRECENTER_ZOOM()) else FenteTecConfig.INSTANCE.getRECENTER_ZOOM()

        recenterMapViewModel.recenterMap(
            CameraRequest(
                latLng = lastGpsLocation,
                zoom = newZoom,
                tilt = FenteTecConfig.INSTANCE.getRECENTER_TILT(),
                bearing = FenteTecConfig.INSTANCE.getRECENTER_BEARING(),
                callback = MapBoxCallback(this, 2)
            ),
            false
        )
    }

    fun clearSelection() {
        setMapSelection(MapSelection.getEmpty())
        // Clearing the selection may restart the auto-centre timer.
        updateAutoCenterTimer()
    }

    fun getCameraTarget(): LatLng? {
        return mapboxMap?.cameraPosition?.target
    }

    /**
     * Queued per meter. setReadingInProgress is applied to that meter's feature when the consumer
     * handles the message.
     */
    fun updateReadingInProgress(mid: Int, inProgress: Boolean) {
        meterMarkerChannel.trySend(
            DriveByUpdateChannels.Message(
                mid = mid,
                updateFeature = { meterId, feature -> setReadingInProgress(feature, inProgress, meterId) }
            ),
            true
        )
    }

    /**
     * Builds the feature map only while featureByMid is empty. After that, each call just
     * re-renders the existing features on the attached map.
     */
    fun loadDataAsync() {
        when {
            featureByMid.isNotEmpty() -> {
                mapboxMap?.let { map ->
                    renderMeterIcons(map)
                }
            }

            else -> {
                log.debug("Loading meter icon data into map")
                // The build runs on the main thread, which the map style calls inside
                // createFeatureMapFromItems need.
                viewModelScope.launch(Dispatchers.Main) {
                    val routeItems = Route.getUnfilteredRouteItems().routeItemsArray
                    val filteredMeters = Route.getFilteredRouteItems()

                    setFeatureByMid(createFeatureMapFromItems(routeItems, filteredMeters))
                    mapboxMap?.let { map ->
                        renderMeterIcons(map)
                    }
                }
            }
        }
    }

    /**
     * The style is fetched asynchronously, and the listener receives it once the style is loaded.
     */
    fun renderMeterIcons(mapboxMap: MapLibreMap) {
        mapboxMap.getStyle(MeterIconStyleListener(this, mapboxMap))
    }

    /**
     * Creates one point feature per meter shown on the map, carrying icon, due-days, id,
     * filter-match and status properties. Unless the route tag disables it, meters sharing
     * identical coordinates are then fanned out.
     */
    private fun createFeatureMapFromItems(
        routeItems: Array<RouteItem>,
        filteredMeters: FilteredRouteItems
    ): HashMap<Int, Feature> {
        val featureMap = HashMap<Int, Feature>()

        routeItems.forEach { routeItem ->
            if (!routeItem.isShowOnMap) return@forEach

            val feature = Feature.fromGeometry(
                Point.fromLngLat(
                    routeItem.longitude.toDouble(),
                    routeItem.latitude.toDouble()
                )
            ).also { ft ->
                ft.addStringProperty(
                    FenteTecConfig.INSTANCE.getICON_MODULE_NAME(),
                    MeterMapUtils.getMarker(routeItem).name
                )
                // Null when the priority time is at or before now, or equals Long.MAX_VALUE.
                // Otherwise it is the whole days until then, truncated: 2.5 days ahead gives "2".
                val days = if (routeItem.priority <= System.currentTimeMillis() || routeItem.priority >= Long.MAX_VALUE) null else {
                    Interval(System.currentTimeMillis(), routeItem.priority).toDuration().standardDays.toString()
                }
                ft.addStringProperty("days_until_due", days)
                ft.addNumberProperty("meter_id", routeItem.id)
                ft.addBooleanProperty(
                    "display_marker",
                    filteredMeters.matchesFilter(routeItem)
                )

                ft.addNumberProperty(
                    "read_status_icon",
                    meterMarkerStatus(routeItem).ordinal
                )
            }
            featureMap[routeItem.id] = feature
        }

        if (!Route.getInstance().tags.taggedIgnoringError("disable-spiderify-dupe-gps-meters")) {

            // Groups features by exact position. GeoJSON stores [lng, lat], so index 1 is the
            // latitude.
            val positionsMap = featureMap.values.asSequence()
                .groupBy {
                    val (nLat, nLng) = (it.geometry() as Point).coordinates().let { c -> c[1] to c[0] }
                    LatLngUtils.SafeLatLng(nLat, nLng)
                }
                .toMutableMap()

            val duplicateLocations = positionsMap
                .filter { it.value.size > 1 }

            duplicateLocations.forEach { duplicateLocation ->

                val latLng = duplicateLocation.key
                // Sets the neighbour search distance: 5 for groups of 2 to 50 meters, 10 for
                // groups of 51 to 100.
                val offset = ceil(duplicateLocation.value.size / 50.0) * 5
                val nearByLocations = LinkedHashMap<LatLng, List<Feature>>()
                // With a predicate, findCloseMeters collects every other position within the
                // offset instead of stopping at the first.
                findCloseMeters(positionsMap, offset.toInt(), latLng) { key, locations ->
                    nearByLocations[key] = locations
                }

                val displacedMeterIds = ArrayList<Int>()
                var spiralOffset = 0
                var rootMeterId = 0 // root group meter - the one on actual location, rest = displaced
                var rootPoint: Point? = null
                // Index i plus spiralOffset picks the spiral step. The step advances while the
                // candidate lies within 1 of any neighbour, and the advance carries over to later
                // meters in the group.
                duplicateLocation.value.forEachIndexed { i, feature ->
                    val meterId = feature.getNumberProperty("meter_id") as Int
                    val json = feature.toJson()
                    val (nLat, nLon) = FeatureCoordinates.regexLatLonFromFeature(feature)
                    if (nLat != null && nLon != null) {
                        var spiralPoint = GeoUtils.pointsInASpiral(nLon.toDouble(), nLat.toDouble(), i + spiralOffset)
                        while (findCloseMeters(
                                nearByLocations,
                                1,
                                LatLngUtils.SafeLatLng(spiralPoint.first.toDouble(), spiralPoint.second.toDouble())
                            )
                        ) {
                            spiralOffset++
                            spiralPoint = GeoUtils.pointsInASpiral(nLon.toDouble(), nLat.toDouble(), i + spiralOffset)
                        }
                        val fakeLat = spiralPoint.first.toDouble()
                        val fakeLng = spiralPoint.second.toDouble()
                        // Moves the feature by rewriting its coordinate text in the JSON and
                        // parsing it again. Only features after the first use the result.
                        val modifiedJson = json
                            .replace(
                                "\"coordinates\":[$nLon,$nLat]",
                                "\"coordinates\":[$fakeLng,$fakeLat]"
                            )
                        // The first feature of a group stays at the real position and becomes the
                        // root.
                        if (i != 0) {
                            val modifiedFeature = Feature.fromJson(modifiedJson)
                            featureMap[meterId] = modifiedFeature
                            displacedMeterIds.add(meterId)
                            // New positions go into both maps, so later spiral points in this
                            // group and in later groups avoid them.
                            positionsMap[LatLngUtils.SafeLatLng(fakeLat, fakeLng)] = listOf(modifiedFeature)
                            nearByLocations[LatLngUtils.SafeLatLng(fakeLat, fakeLng)] = listOf(modifiedFeature)

                            // Draws a line from the root's real position to the moved position.
                            // rootPoint is set by the first feature.
                            val movedLine = Feature.fromGeometry(
                                LineString.fromLngLats(
                                    listOf(rootPoint, Point.fromLngLat(fakeLng, fakeLat))
                                )
                            ).apply {
                                this.addBooleanProperty("display_moved_line", true)
                            }
                            val latLonString = "$fakeLng, $fakeLat"
                            duplicateLocationMeters[meterId] = DuplicateMovedMeter(
                                meterId,
                                rootMeterId,
                                latLonString,
                                movedLine,
                                true
                            )
                        } else {
                            rootMeterId = feature.getNumberProperty("meter_id") as Int
                            rootPoint = Point.fromLngLat(nLon.toDouble(), nLat.toDouble())
                            featureMap[rootMeterId] = feature
                        }
                    }
                }

                // rootMeterId stays 0 when the first feature's coordinates could not be read. In
                // that case no root entry, layer or line update is made for the group.
                if (rootMeterId == 0) log.debug("Duplicate meter group rootMeterId is 0, regex probably failed on lon/lat ${latLng.longitude}, ${latLng.latitude}")
                else {
                    val latLonString = "${latLng.longitude}, ${latLng.latitude}"
                    duplicateLocationMeters[rootMeterId] = DuplicateRootMeter(
                        rootMeterId,
                        displacedMeterIds,
                        latLonString,
                        true
                    )

                    // One line layer per root, placed below the unclustered-points layer. Width is
                    // 0 below zoom 18 and 1 from zoom 18 up, and only features with
                    // "display_moved_line" true are drawn.
                    mapboxMap?.let { map ->
                        map.style?.addLayerBelow(
                            LineLayer(
                                "linelayer-$rootMeterId",
                                "line-source-$rootMeterId"
                            ).apply {
                                withProperties(
                                    lineCap(LINE_CAP_ROUND),
                                    lineJoin(LINE_JOIN_ROUND),
                                    lineWidth(
                                        step(zoom(), literal(0f), stop(18, 1f))),
                                    lineColor(Color.GRAY)
                                )
                                withFilter(eq(get("display_moved_line"), literal(true)))
                            }, FenteTecConfig.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS()
                        )
                    }

                    // The root id goes to the line UI channel so that its connecting lines can be
                    // shown.
                    meterMarkerChannel.duplicateLocationMetersLinesUiUpdateChannel.trySend(rootMeterId)
                }
            }
        }

        return featureMap
    }

    /**
     * Finds map positions within the given distance of the search point, excluding an exact match.
     * Without a predicate, it returns true at the first hit. With a predicate, it calls the
     * predicate for every hit and returns false.
     */
    fun findCloseMeters(
        featuresByLatLon: Map<LatLng, List<Feature>>,
        spiralDisplacementDistance: Int,
        searchPoint: LatLng,
        predicate: ((LatLng, List<Feature>) -> Unit)? = null
    ): Boolean {
        for ((key, locations) in featuresByLatLon) {
            if (searchPoint != key
                && GeoUtils.getDistance(
                    searchPoint.longitude,
                    searchPoint.latitude,
                    key.longitude,
                    key.latitude
                ) <= spiralDisplacementDistance
            ) {
                if (predicate != null) {
                    predicate.invoke(key, locations)
                    continue
                }
                return true
            }
        }
        return false
    }

    /**
     * Reading state is the presence of "reading_progress" plus a start time in readingInProgress.
     * Both branches drop the suspended flag.
     */
    fun setReadingInProgress(feature: Feature, inProgress: Boolean, mid: Int) {
        if (inProgress) {
            feature.addProperty("reading_progress", null)
            readingInProgress.put(mid, DateTimeUtils.currentTimeMillis())
        } else {
            feature.removeProperty("reading_progress")
            readingInProgress.delete(mid)
        }
        feature.removeProperty("sspnd_read")
    }

    fun getMapboxMap(): MapLibreMap? = mapboxMap

    fun setMapboxMap(mapboxMap: MapLibreMap?) {
        this.mapboxMap = mapboxMap
    }

    fun getFeatureByMid(): Map<Int, Feature> = featureByMid

    /**
     * Rebuilds featureCollection so that it matches the new map.
     */
    fun setFeatureByMid(value: Map<Int, Feature>) {
        featureByMid = value
        updateFeatureCollection()
    }

    fun updateFeatureCollection() {
        featureCollection = FeatureCollection.fromFeatures(featureByMid.values.toTypedArray())
    }

    /**
     * Only bumps the counter and does no drawing here.
     */
    fun invalidateMeterMarkers() {
        markerRefreshCounter.getAndIncrement()
    }

    fun initReaderLocationManager(locationManagerMapBox: ReaderLocationManager?) {
        // A null manager is ignored, and the current manager stays in use.
        if (locationManagerMapBox == null) return
        locationManager = locationManagerMapBox
        locationManagerMapBox.registerLocationListener(locationListener)
    }

    /**
     * During an alert, the marker is shown at once. Otherwise the hide message carries
     * meterFilterRemovalDelaySeconds along with it.
     */
    fun setItemVisibilityAfterRead(routeItemEntity: RouteItem, isAlertActive: Boolean) {
        if (isAlertActive) {
            meterMarkerChannel.trySend(
                DriveByUpdateChannels.Message(
                    mid = routeItemEntity.mid,
                    updateFeature = { _, feature -> feature.addBooleanProperty("display_marker", true) }
                )
            )
        } else {
            meterMarkerChannel.trySend(
                DriveByUpdateChannels.Message(
                    routeItemEntity.mid,
                    meterFilterRemovalDelaySeconds,
                    { _, feature -> feature.addBooleanProperty("display_marker", false) }
                )
            )
        }
    }

    fun onBluetoothConnectionEvent(msg: Pair<TransponderType, WirelessReaderStatus>) {
        meterMarkerChannel.trySend(
            DriveByUpdateChannels.TransponderConnectionEventMessage(
                msg.first,
                msg.second
            ),
            true
        )
    }

    /**
     * The first matching case wins. A successful read counts as Read only when it is not
     * critically alarmed and carries no red flow that the route treats as critical. For example, a
     * read meter with high red flow under a critical high alarm falls through and ends as
     * HighFlowRed unless another flag matches first. A skipped, encrypted meter shows
     * ReadEncrypted.
     */
    fun meterMarkerStatus(meter: RouteItem): MeterMarkerStatus {
        val readSuccess = meter.hasReadFlag(ReadFlags.hasIndex)
        val lowRedFlowIsCritical = isLowRedConsumptionCriticalAlarm
        val skipped = meter.hasReadFlag(ReadFlags.isSkip)
        val criticalAlarmed = meter.hasReadFlag(ReadFlags.isCriticalAlarmed)

        val drivebyMaxRetriesMeetsOrExceeded = meter.drivebyMaxReadAttemptsReached()
        val failedRead = meter.hasReadFlag(ReadFlags.isFailedRead)

        val lowRedFlow = meter.hasReadFlag(ReadFlags.isHasLowRedFlow)
        val highRedFlow = meter.hasReadFlag(ReadFlags.isHasHighRedFlow)

        val encrypted = meter.hasReadFlag(ReadFlags.isEncryptedRead)

        return when {
            readSuccess && !criticalAlarmed && (!isHighRedConsumptionCriticalAlarm || !highRedFlow) && (!lowRedFlowIsCritical || !lowRedFlow) -> MeterMarkerStatus.Read
            skipped && !encrypted -> MeterMarkerStatus.Skip
            encrypted -> MeterMarkerStatus.ReadEncrypted
            criticalAlarmed -> MeterMarkerStatus.Alarm
            failedRead && !drivebyMaxRetriesMeetsOrExceeded -> MeterMarkerStatus.RetryRequired
            failedRead && drivebyMaxRetriesMeetsOrExceeded -> MeterMarkerStatus.Failure
            lowRedFlow && lowRedFlowIsCritical -> MeterMarkerStatus.LowFlowRed
            highRedFlow && isHighRedConsumptionCriticalAlarm -> MeterMarkerStatus.HighFlowRed
            else -> MeterMarkerStatus.None
        }
    }

    /**
     * Queued per meter. MeterStatusFeatureUpdater applies the status to that meter's feature when
     * the consumer handles the message.
     */
    fun sendMeterMarkerStatusUpdate(mid: Int, status: MeterMarkerStatus) {
        meterMarkerChannel.trySend(
            DriveByUpdateChannels.Message(
                mid = mid,
                updateFeature = MeterStatusFeatureUpdater(status, this)
            ),
            true
        )
    }

    override fun onCleared() {
        super.onCleared()
        locationManager.unregisterLocationListener(locationListener)
        // Destroys the controller only if it was created, so clean-up does not build one.
        if (turnByTurnControllerLazy.isInitialized()) {
            turnByTurnDirectionsController?.onDestroy()
        }
        filteredMetersState.onCleared()
        // Restores the previous fake listener only if no other listener has replaced this one
        // since.
        if (ReaderLocationManager.fakeLocationListener == locationListener) {
            ReaderLocationManager.fakeLocationListener = fakeLocationListenerBackup
        }
    }

    internal fun refreshSource() {
        if (!isMapViewReady) return

        log.debug("Refreshing map source")
        // Assigns through value, which LiveData allows only on the main thread.
        actionRefreshMapSource.value = "refresh_map_box_source"
    }

    fun onFenteTecReady() {
        // With no fix the speed is NaN. onVehicleSpeedChanged still feeds the zoom gate with it
        // but skips auto-centring.
        onVehicleSpeedChanged(ReaderLocationManager.location?.speed ?: Float.NaN)
        updateAutoCenterTimer()
        val location = lastLocation
        if (location != null && ReaderLocationManager.isValidLocation(location)) {
            autoZoomForDriving(location)
        }
    }

    /**
     * Resets the touch and pan flags so that a gesture cut off by the pause does not block
     * auto-centring after resume.
     */
    fun onDriveByScreenPaused() {
        driveByPaused = true
        autoCenterTimer.cancel()
        pendingAutoCenter = false
        touchActive = false
        panActive = false
        isAutoCentering = false
    }

    fun onDriveByScreenResumed() {
        driveByPaused = false
        onVehicleSpeedChanged(ReaderLocationManager.location?.speed ?: Float.NaN)
        updateAutoCenterTimer()
        val location = lastLocation
        if (location != null && ReaderLocationManager.isValidLocation(location)) {
            autoZoomForDriving(location)
        }
    }

    /**
     * Clears any pending auto-zoom once the vehicle is no longer moving. Re-centring runs only for
     * a finite speed and only after the timer has elapsed.
     */
    fun onVehicleSpeedChanged(speedMetersPerSecond: Float) {
        zoomOutPolicy.onVehicleSpeedChanged(speedMetersPerSecond)
        if (!DriveByMotionUtils.isDriveByVehicleMoving(
                speedMetersPerSecond,
                autoCenterSettings.drivingSpeedThresholdKph
            )
        ) {
            pendingAutoCenter = false
        }
        if (!speedMetersPerSecond.isFinite()) return
        if (!autoCenterTimer.hasElapsed) return
        autoCenterOnVehicle()
    }

    /**
     * Copies the fix with the Location copy constructor so that later updates do not change the
     * pan origin, marks the map out of place and stops GPS camera tracking.
     */
    fun onManualPanStarted() {
        panActive = true
        autoCenterTimer.cancel()
        lastPannedLocation = ReaderLocationManager.location
            ?.takeIf { ReaderLocationManager.isValidLocation(it) }
            ?.let(::Location)
        onFling()
        mapboxMap?.locationComponent?.cameraMode = FenteTecConfig.INSTANCE.getNO_GPS_TRACKING_MODE()
    }

    fun onManualPanEnded() {
        panActive = false
        // Waits until both pan and touch have ended before restarting the timer or retrying a
        // pending zoom.
        if (isMapTouchedOrDragged) return
        updateAutoCenterTimer()
        if (pendingAutoCenter) {
            val location = lastLocation
            if (location != null) {
                autoZoomForDriving(location)
            }
        }
    }

    fun onMapTouchStarted() {
        // Bumping the count makes an auto-centre animation in flight leave the map out of place.
        // cancelTransitions then stops any camera animation at once.
        touchCount++
        touchActive = true
        autoCenterTimer.cancel()
        mapboxMap?.cancelTransitions()
    }

    fun onMapTouchEnded() {
        touchActive = false
        if (isMapTouchedOrDragged) return
        updateAutoCenterTimer()
        if (pendingAutoCenter) {
            val location = lastLocation
            if (location != null) {
                autoZoomForDriving(location)
            }
        }
    }

    fun updateAutoCenterTimer() {
        // The timer restarts only when none of these blockers applies; otherwise it is cancelled.
        if (driveByPaused || isMapTouchedOrDragged || !ReaderConfig.isDrivebyAutoCenterView || !outOfPlace) {
            autoCenterTimer.cancel()
            return
        }

        autoCenterTimer.restart()
    }

    /**
     * Turning the setting on restarts the timer and tries a driving zoom at once. Turning it off
     * cancels both.
     */
    fun onAutoCenterSettingChanged(enabled: Boolean) {
        if (enabled) {
            updateAutoCenterTimer()
            val location = lastLocation
            if (location != null && ReaderLocationManager.isValidLocation(location)) {
                autoZoomForDriving(location)
            }
            return
        }

        autoCenterTimer.cancel()
        pendingAutoCenter = false
    }

    fun getMapSelection(): MapSelection = mapSelection

    /**
     * Does nothing for an equal selection. Otherwise it removes the previous marker and circle,
     * draws the new meter marker or circle, and tells SelnoTecManager whether a circle is
     * selected. The info views and marker refresh follow.
     */
    fun setMapSelection(selection: MapSelection) {
        val map = mapboxMap
        if (mapSelection.contentEquals(selection)) return
        mapSelection = selection
        selectedMarker?.let { map?.removeMarker(it) }

        clearCirclePolyline()
        // Handle meter marker selection
        when (selection.selectionType) {
            MapSelectionType.MeterSelected -> {
                selection.selectedMeter?.let { meter ->
                    map?.let {
                        val feature = getFeature(meter.id)
                        if (isMapViewReady) {
                            val coordinates =
                                feature
                                    ?.let { ft -> (ft.geometry() as Point).coordinates() }
                                    ?.let { c -> LatLng(c[1], c[0]) }
                            // Places the marker on the meter feature's point, swapping GeoJSON
                            // [lng, lat] into LatLng order.
                            selectedMarker = it.addMarker(
                                MarkerOptions()
                                    .position(coordinates ?: LatLng(0.0, 0.0))
                                    .icon(markerIcon)
                            )
                        }
                    }
                }
            }

            MapSelectionType.CircularAreaSelected -> {
                selection.circleArea?.let { circleArea ->
                    mapboxMap?.let {
                        circlePolyline = MeterCircleUtils.drawCircleArea(
                            circleArea,
                            it
                        )
                    }
                }
            }
            else -> {
            }
        }
        val isCircularAreaSelected = selection.selectionType == MapSelectionType.CircularAreaSelected

        log.debug("isCircularAreaSelected $isCircularAreaSelected")
        // The position and radius are null unless a circle is selected.
        SelnoTecManager.setLocationSelected(
            isCircularAreaSelected,
            selection.circleArea?.latLng?.latitude,
            selection.circleArea?.latLng?.longitude,
            selection.circleArea?.circleRadius
        )
        mapboxInfoWindowViewModel.updateDisplay()
        readGroupMiusInfoViewModel.updateDisplay()
        invalidateMeterMarkers()
    }

    fun selectMeter(routeItem: RouteItem?) {
        setMapSelection(MapSelection.fromSelectedMeter(routeItem))
    }

    /**
     * Shows exactly one of the two building layers, the 3D one or the flat one.
     */
    fun show3DBuildings(show3DBuildings: Boolean) {
        mapboxMap?.getStyle(LayerVisibilitySetter(show3DBuildings, "building-3d"))
        mapboxMap?.getStyle(LayerVisibilitySetter(!show3DBuildings, "building"))
    }

    fun getFeature(mid: Int) = featureByMid[mid]

    /**
     * Marks the camera as moved away from the vehicle and notifies the re-centre control even if
     * the flag already had that value.
     */
    fun onFling() {
        outOfPlace = true
        recenterMapViewModel.isOutOfPlace = true
        recenterMapViewModel.forceNotify()
    }

    /**
     * First retries a pending auto-zoom. The rest is skipped while the animator runs. Otherwise it
     * posts the camera target and keeps a selected circle under the camera: if the zoom has
     * dropped below the minimum the selection is cleared, and if the target is more than 0.5 from
     * the circle centre the circle is re-selected there.
     */
    fun cameraIsIdle(mapView: MapView) {
        if (!isMapViewReady) return
        if (pendingAutoCenter && !isMapTouchedOrDragged && !autoCenterInProgress && !isAutoCentering) {
            lastLocation?.let { autoZoomForDriving(it) }
        }
        if (cameraAnimator.isCameraAnimating) return
        val mapTarget = getCameraTarget() ?: return
        val request = CameraRequest(mapTarget)
        cameraPosition.postValue(request)
        if (isMapViewReady) {
            this.recenterMapViewModel.isOutOfPlace = outOfPlace
        }
        // Distance between the camera target and the selected circle centre
        val selectedLatLng = mapSelection.circleArea?.latLng ?: LatLng()
        val distance = mapTarget.distanceTo(selectedLatLng)

        // Update circle if camera has moved
        if (mapSelection.selectionType == MapSelectionType.CircularAreaSelected) {
            if (circleRadiusForZoom() == null) {
                clearSelection()
                return
            }
            if (distance > 0.5) {
                selectCircularArea(mapView, mapTarget)
            }
        }
    }

    /**
     * Registers and unregisters one fixed listener with one fixed manager.
     */
    class LocationRegistrar(
        private val readerLocationManager: ReaderLocationManager,
        internal val locationListener: LocationListener
    ) {
        fun registerLocationUpdates() {
            readerLocationManager.registerLocationListener(locationListener)
        }

        fun unregisterDefaultListener() {
            readerLocationManager.unregisterLocationListener(locationListener)
        }
    }

    companion object {
        internal val log: Logger = LoggerFactory.getLogger(MapBoxViewModel::class.java)

        /**
         * Returns the average latitude and longitude of the configured meter bounds.
         */
        fun meanMeterLocation(): LatLng {
            val bounds = ReaderConfig.metersGpsBounds

            return LatLngUtils.SafeLatLng(bounds.latAvg, bounds.lngAvg)
        }

        private fun observeMarkerStatusChanges(
            vm: MapBoxViewModel,
            meterMarkerCh: DriveByUpdateChannels
        ) {
            // Delegates to the top-level function of the same name, running in the ViewModel's
            // scope.
            com.norvezo.reader.driveby.mvvm.observeMarkerStatusChanges(vm.viewModelScope, meterMarkerCh, vm)
        }
    }
}
