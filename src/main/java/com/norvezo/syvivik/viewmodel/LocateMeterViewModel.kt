/*
 * Backs a screen that locates one meter on a map. On creation, one coroutine reads the saved map
 * preferences, the map style and a first position, then loads the meter chosen by the saved "mid"
 * argument. It uses these to seed the map start state, then starts collectors for the meter's
 * photos, the distance to the meter and live location. Each piece of screen state sits in a
 * MutableStateFlow that Compose reads through the collect…AsState functions. Photo lists are
 * always rebuilt together from one id map, and selection and note edits write the same flows
 * directly.
 */
package com.norvezo.syvivik.viewmodel

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.IRouteQueries
import com.norvezo.domain.IWebPhotoService
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MeterInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * ViewModel for the Locate Meter screen.
 * Manages map preferences, position tracking, meter info, geotagged photos, and photo metadata.
 */
@HiltViewModel
class LocateMeterViewModel @Inject constructor(
    private val gisSettingsService: IGisSettingsService,
    private val routeQueries: IRouteQueries,
    private val webPhotoService: IWebPhotoService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val meterInfoState = MutableStateFlow<MeterInfo?>(null)

    /**
     * Every streamed photo in map order; saveLocationPhotoNotes rebuilds the other lists from
     * this.
     */
    private val allPhotosState = MutableStateFlow<List<GeotaggedPhoto>>(emptyList())

    private val geotaggedPhotosState = MutableStateFlow<List<GeotaggedPhoto>>(emptyList())

    /**
     * Location-type photos, with or without coordinates, highest photoId first.
     */
    private val locationPhotosState = MutableStateFlow<List<GeotaggedPhoto>>(emptyList())

    private val hasLocationPhotosState = MutableStateFlow(false)

    internal val selectedPhotoState = MutableStateFlow<GeotaggedPhoto?>(null)

    /**
     * photoId of the photo picked on the map; cleared together with the selection.
     */
    private val activePhotoOnMapState = MutableStateFlow<Int?>(null)

    internal val photoMetadataLoadingState = MutableStateFlow(PhotoMetadataLoadingState(false, 0))

    /**
     * Stays null until either the meter or the user has a usable position.
     */
    private val mapInitialisationState = MutableStateFlow<MapPreferences?>(null)

    private val currentLocationState = MutableStateFlow<Location?>(null)

    private val distanceToMeter = MutableStateFlow<Double?>(null)

    /**
     * Falls back to -1 when the argument is missing, and is passed on unchanged to getMeterInfo
     * and the photo stream.
     */
    private val mid: Int = savedStateHandle.get<Int>("mid") ?: -1

    init {
        viewModelScope.launch {
            val persistedPreferences = gisSettingsService.getMapPreferences()
            val initialMapStyle = gisSettingsService.currentMapSettings().styleUri
            val initialLocation = gisSettingsService.pollCurrentLocation()
            // Null when the poll gives no fix or takeIfNotNullIsland rejects the coordinates.
            val locationReference = initialLocation
                ?.let { LatLon(it.latitude, it.longitude) }
                ?.takeIfNotNullIsland()

            val meter = routeQueries.getMeterInfo(mid)
            val meterLocation = meter?.meterLocation?.takeIfNotNullIsland()

            // Photos are only streamed for a known meter; loadWebPhotoData launches a child of
            // this coroutine, so it runs alongside the location collect below.
            if (meter != null) {
                meterInfoState.value = meter
                loadWebPhotoData()
            }

            // The meter position wins over the user's. With only the user's fix, no coordinates
            // are set. With neither, the state stays null until the location collect below fills
            // it.
            if (meterLocation != null || locationReference != null) {
                mapInitialisationState.value = if (meterLocation != null) {
                    MapPreferences(
                        tilt = persistedPreferences.tilt,
                        zoom = 17.0,
                        lat = meterLocation.lat,
                        lng = meterLocation.lon,
                        styleUrl = initialMapStyle
                    )
                } else {
                    MapPreferences(
                        tilt = persistedPreferences.tilt,
                        zoom = 17.0,
                        styleUrl = initialMapStyle
                    )
                }
            }

            // Launched before the collect, because collect suspends this coroutine for as long as
            // locationFlow runs.
            meterLocation?.let { launchDistanceToMeterCollector(it) }

            gisSettingsService.locationFlow.collect { receivedLocation ->
                if (receivedLocation != null) {
                    // Null locations are skipped, so the last known position is kept.
                    currentLocationState.emit(receivedLocation)
                }
                // Covers the case where neither the meter nor the first poll gave a position: the
                // first real fix sets the map up.
                if (mapInitialisationState.value == null && receivedLocation != null) {
                    mapInitialisationState.value = MapPreferences(
                        tilt = persistedPreferences.tilt,
                        zoom = 17.0,
                        styleUrl = initialMapStyle
                    )
                }
            }
        }
    }

    @Composable
    fun collectCurrentLocationAsState(): State<Location?> = currentLocationState.collectAsState()

    @Composable
    fun collectMapPreferencesAsState(): State<MapPreferences?> = mapInitialisationState.collectAsState()

    @Composable
    fun collectMeterInfoAsState(): State<MeterInfo?> = meterInfoState.collectAsState()

    @Composable
    fun collectDistanceToMeterAsState(): State<Double?> = distanceToMeter.collectAsState()

    @Composable
    fun collectGeotaggedPhotosAsState(): State<List<GeotaggedPhoto>> = geotaggedPhotosState.collectAsState()

    @Composable
    fun collectSelectedPhotoAsState(): State<GeotaggedPhoto?> = selectedPhotoState.collectAsState()

    @Composable
    fun collectLocationPhotosAsState(): State<List<GeotaggedPhoto>> = locationPhotosState.collectAsState()

    @Composable
    fun collectHasLocationPhotosAsState(): State<Boolean> = hasLocationPhotosState.collectAsState()

    @Composable
    fun collectActivePhotoOnMapAsState(): State<Int?> = activePhotoOnMapState.collectAsState()

    @Composable
    fun collectPhotoMetadataLoadingAsState(): State<PhotoMetadataLoadingState> =
        photoMetadataLoadingState.collectAsState()

    fun saveMapPreferences(preferences: MapPreferences) {
        viewModelScope.launch {
            gisSettingsService.saveMapPreferences(preferences)
        }
    }

    private fun CoroutineScope.launchDistanceToMeterCollector(meterLocation: LatLon) {
        launch {
            // Only latitude and longitude are compared, so a new Location at the same spot does
            // not trigger a new distance.
            currentLocationState
                .distinctUntilChanged { previous, current ->
                    previous?.latitude == current?.latitude && previous?.longitude == current?.longitude
                }
                .collect { currentLoc ->
                    val location = currentLoc ?: return@collect
                    val distance = CalculateDistance.between(
                        LatLon(location.latitude, location.longitude),
                        meterLocation
                    )
                    distanceToMeter.emit(distance)
                }
        }
    }

    private fun CoroutineScope.loadWebPhotoData() {
        launch {
            // A fresh insertion-ordered map per call is handed to the collector with this
            // ViewModel.
            webPhotoService.streamLocationPhotosForMeter(mid)
                .collect(GeotaggedPhotoUpdateCollector(linkedMapOf(), this@LocateMeterViewModel))
        }
    }

    /**
     * All derived flows come from one map so they agree. For example, photo 3 (location type,
     * located), photo 5 (location type, no location) and photo 8 (not location type) give
     * geotagged [3], location [5, 3] and hasLocation true.
     */
    internal fun updatePhotoStates(photosById: Map<Int, GeotaggedPhoto>) {
        allPhotosState.value = photosById.values.toList()
        geotaggedPhotosState.value = photosById.values.filter { it.hasLocation && it.isLocationType }
        locationPhotosState.value = photosById.values
            .filter { it.isLocationType }
            .sortedWith(PhotoIdComparator())
        hasLocationPhotosState.value = locationPhotosState.value.isNotEmpty()
    }

    fun selectPhoto(photo: GeotaggedPhoto?) {
        selectedPhotoState.value = photo
    }

    fun selectPhotoOnMap(photo: GeotaggedPhoto) {
        selectedPhotoState.value = photo
        activePhotoOnMapState.value = photo.photoId
    }

    /**
     * Puts the edited notes on the selected photo as its comment, in the selection and in the
     * photo lists, so the map, the grid and the details show them.
     */
    fun saveLocationPhotoNotes(notes: String) {
        // With nothing selected, the edit is dropped.
        val photo = selectedPhotoState.value ?: return
        val edited = photo.copy(photoComment = notes)
        selectedPhotoState.value = edited
        // The pair replaces the entry with the same photoId, or adds it if the photo is missing.
        // Only in-memory state changes here.
        updatePhotoStates(allPhotosState.value.associateBy { it.photoId } + (edited.photoId to edited))
    }

    /**
     * Clears both, so the map highlight does not outlive the selection.
     */
    fun clearPhotoSelection() {
        selectedPhotoState.value = null
        activePhotoOnMapState.value = null
    }

    /**
     * Returns whatever the service gives, untyped, for the UI to render.
     */
    suspend fun loadPhotoThumbnail(photoId: Int): Any? {
        return webPhotoService.loadPhotoThumbnail(photoId)
    }

    suspend fun loadPhotoFullSize(photoId: Int): Any? {
        return webPhotoService.loadPhotoFullSize(photoId)
    }
}
