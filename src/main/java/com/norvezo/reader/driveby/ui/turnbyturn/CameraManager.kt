/*
 * Keeps a MapLibre map's camera following the device for turn-by-turn guidance. Each value
 * collected from recenteringAdapter, or a direct refresh call, waits for the map, stores its
 * location component, builds a fresh MapCameraController and sets the camera to GPS tracking.
 * update passes location and trip progress to that controller, and does nothing before the first
 * refresh. A polling loop keeps the first and latest accurate, fast fixes under a shared lock and
 * asks the adapter to recentre once they span enough time and distance.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.location.Location
import androidx.lifecycle.LifecycleCoroutineScope
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.common.utils.coroutines.MutableSuspendPair
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapCameraConfiguration
import com.norvezo.reader.tbt.MapCameraController
import com.norvezo.reader.tbt.TripProgress
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.maplibre.android.location.LocationComponent
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CameraManager(
    val mapView: MapView,
    backgroundNavigation: BackgroundNavigation,
    private val recenteringAdapter: RecenteringAdapter,
    private val mapCameraConfiguration: MapCameraConfiguration,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) {
    companion object {
        val log: Logger = LoggerFactory.getLogger(CameraManager::class.java)

        /**
         * Pause between polls in the recentring loop, giving about five checks per second.
         */
        private const val LOCATION_CHECK_INTERVAL_MSEC = 200L
    }

    private var locationComponent: LocationComponent? = null
    /**
     * Replaced on every refresh; while null, update is a no-op.
     */
    private var navigationController: MapCameraController? = null

    private val autoRecentreJob = AtomicReference<Job>()

    /**
     * Holds the oldest and newest qualifying fixes; both fields are read and written only under
     * its lock.
     */
    private val positionPair = MutableSuspendPair<Location>()

    fun activateRecentering(scope: CoroutineScope): Job = scope.launch {
        startListeningForPositionChanges()
    }

    /**
     * Suspends for as long as the adapter emits; each emission waits for the map and resets the
     * camera.
     */
    private suspend fun startListeningForPositionChanges() = recenteringAdapter.collect {
        refreshInternal(mapView.suspendUntilReady())
    }

    fun destroy() {
        invalidate()
    }

    /**
     * Clears only the location component, so resetCameraPosition does nothing until the next
     * refresh, while the controller stays in place.
     */
    fun invalidate() {
        locationComponent = null
    }

    suspend fun refresh() = refreshInternal(mapView.suspendUntilReady())

    private suspend fun refreshInternal(ready: MapLibreMap) {
        log.debug("Refreshing navigation camera")

        locationComponent = ready.locationComponent
        // A new controller replaces any earlier one each time, built from the map obtained by a
        // second readiness wait.
        navigationController = MapCameraController(mapView.suspendUntilReady())

        ready.locationComponent.cameraMode = CameraMode.TRACKING_GPS
    }


    /**
     * Turns the callback-based getMapAsync into a suspend call that resumes with the map once it
     * is ready.
     */
    private suspend fun MapView.suspendUntilReady(): MapLibreMap = suspendCoroutine { continuation ->
        getMapAsync(continuation::resume)
    }


    fun resetCameraPosition() {
        locationComponent?.cameraMode = CameraMode.TRACKING_GPS
    }

    fun update(location: Location, tripProgress: TripProgress) {
        navigationController?.updateCamera(location, tripProgress)
    }

    private suspend fun CoroutineScope.jobForAutoRecentreNotStarted() = launch {
        log.debug("Started re-centering job")
        while (isActive) {
            // With auto centring off the sample is null, so the pair is left as it is and the loop
            // only sleeps.
            val current = if (mapCameraConfiguration.autoCenteringEnabled) ReaderLocationManager.location else null
            if (current != null) {
                val isFast = current.accuracy <= mapCameraConfiguration.minLocationAccuracy &&
                        current.speed >= mapCameraConfiguration.speedInMetersPerSecond()
                positionPair.lock.withLock {
                    if (isFast) {
                        // first keeps the start of an unbroken run of fast samples, while last is
                        // overwritten on each later poll.
                        if (positionPair.first == null) {
                            positionPair.first = current
                        } else {
                            positionPair.last = current
                        }
                    } else {
                        // Any slow or inaccurate sample clears both fields and restarts the run.
                        positionPair.first = null
                        positionPair.last = null
                    }
                }
                // Give other coroutines a chance to run between writing and reading the pair
                yield()
                positionPair.lock.withLock {
                    val first = positionPair.first
                    val last = positionPair.last
                    if (first != null && last != null) {
                        // Example: first at 10000 ms and last at 11200 ms with a 1000 ms minimum
                        // gives 1200 >= 1000, so the time test passes.
                        val isOverLastSecond =
                            last.time - first.time >= mapCameraConfiguration.minDurationMillis
                        val isEnoughMovement =
                            last.distanceTo(first) >= mapCameraConfiguration.minFinalDisplacementMeters
                        if (isOverLastSecond && isEnoughMovement) {
                            log.debug("Auto recentering map")
                            // Runs on the main thread while the pair lock is still held; the pair
                            // is not cleared afterwards, so later polls can fire again while both
                            // tests keep passing.
                            withContext(Dispatchers.Main) { recenteringAdapter.onRecentredOccured() }
                        }
                    }
                }
            }
            delay(LOCATION_CHECK_INTERVAL_MSEC)
        }
    }
}
