/*
 * Holds the state for a screen where the user picks a meter's GPS position. On creation, one
 * coroutine loads the map settings, the meter info for the saved "mid" argument and a start point
 * from the saved latitude and longitude, then publishes the map view and an initial selection.
 * Composables read the three flows through the collect functions. updateMeterLocation then
 * replaces the selection and flags whether it moved from the saved target.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.IRouteQueries
import com.norvezo.domain.LatLon
import com.norvezo.domain.LatLon.Companion.notEqualsWithTol
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.state.GpsSelectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MeterGpsViewModel @Inject constructor(
    private val gisSettingsService: IGisSettingsService,
    private val routeQueries: IRouteQueries,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set once in init, and null when takeIfNotNullIsland rejects the saved coordinates, such as
     * when both are missing and default to 0.0.
     */
    private var originalTargetLocation: LatLon? = null // so we can tell if it's changed

    private val mapInitialisationState = MutableStateFlow<MapPreferences?>(null)

    /**
     * All three flows stay null until the init coroutine sets them, so readers must handle null.
     */
    private val gpsSelectionState = MutableStateFlow<GpsSelectionState?>(null)
    private val meterInfoState = MutableStateFlow<MeterInfo?>(null)

    init {
        viewModelScope.launch {
            val currentMapSettings = gisSettingsService.getMapPreferences()

            // First get the map position: to either focus on the nav target location,
            // or if no target location, focus on the current location
            val mid = savedStateHandle.get<Int>("mid") ?: -1

            // A mid of -1, the default when the argument is absent, means no meter, so no query
            // runs.
            val meterInfo = if (mid == -1) {
                null
            } else {
                routeQueries.getMeterInfo(mid)
            }
            meterInfoState.value = meterInfo
            val lat = savedStateHandle.get<Double>("latitude") ?: 0.0
            val lon = savedStateHandle.get<Double>("longitude") ?: 0.0
            val targetLocation = LatLon(lat, lon)
            // The map centres on the target if there is one, else on a polled device location,
            // else on nullIsland.
            var currentLocation = targetLocation.takeIfNotNullIsland()
            if (currentLocation == null) {
                currentLocation = gisSettingsService.pollCurrentLocation()?.let { location ->
                    LatLon(location.latitude, location.longitude)
                } ?: LatLon.nullIsland
            }
            // Remember the original location so we can tell if it's changed
            originalTargetLocation = targetLocation.takeIfNotNullIsland()

            // Zoom is fixed at 17.0 rather than taken from the loaded settings; only tilt comes
            // from them.
            mapInitialisationState.value = MapPreferences(
                tilt = currentMapSettings.tilt,
                zoom = 17.0,
                lat = currentLocation.lat,
                lng = currentLocation.lon,
                styleUrl = gisSettingsService.currentMapSettings().styleUri
            )

            // Now initialise the target location
            gpsSelectionState.value = GpsSelectionState(
                location = targetLocation.takeIfNotNullIsland(),
                isUpdated = false
            )
        }
    }

    @Composable
    fun collectGpsSelectionAsState() = gpsSelectionState.collectAsState()

    @Composable
    fun collectMapPreferencesAsState() = mapInitialisationState.collectAsState()

    @Composable
    fun collectMeterInfoAsState() = meterInfoState.collectAsState()

    /**
     * Saves the given map preferences.
     */
    fun saveMapPreferences(preferences: MapPreferences) {
        viewModelScope.launch {
            gisSettingsService.saveMapPreferences(preferences)
        }
    }

    fun updateMeterLocation(location: LatLon) {
        // Falls back to an empty selection if this runs before init has published one.
        val currentState = gpsSelectionState.value ?: GpsSelectionState(location = null, isUpdated = false)
        // isUpdated compares against the original target, not the previous selection, so moving
        // back within tolerance clears the flag again.
        gpsSelectionState.value = currentState.copy(
            location = location.takeIfNotNullIsland(),
            isUpdated = originalTargetLocation.notEqualsWithTol(location)
        )
    }
}
