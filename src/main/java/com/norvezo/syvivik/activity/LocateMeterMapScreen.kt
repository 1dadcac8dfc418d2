/*
 * Builds the meter-locating screen: a top bar with back, photos and info buttons, and a MapLibre
 * map with overlays. The view model's flows are collected as Compose state in MapScreen and passed
 * down to LocationMapScreen, which wraps them in updated-state holders for the overlay. One
 * remembered MapboxMapReference is shared by the map view, the tracking-line, meter-pin and
 * photo-pin effects, and the camera listener. Those effects enter composition only once their data
 * exists. The map's ready callback flips a flag that gates the photos button.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ids.StringIds
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.viewmodel.PhotoMetadataLoadingState
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel
import com.norvezo.ui.containers.DialogContent
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.ui.maps.DEFAULT_PHOTO_PIN_OPTIONS
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import com.norvezo.ui.maps.PhotoLayerEffect
import org.maplibre.android.maps.MapView

/**
 * Map screen using Compose UI with MapLibre map.
 */
@Composable
@Suppress("LongMethod", "CognitiveComplexMethod")
fun MapScreen(
    mapPreferences: MapPreferences,
    viewModel: LocateMeterViewModel,
    mapView: MapView,
    enabled: Boolean,
    onNavigateToPhotos: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // Remembered so recomposition keeps the same instance; the map view and every drawing effect
    // below get this one reference, so they all act on the same map.
    val mapboxMapReference = remember { MapboxMapReference.create() }
    // Stays false until the map view's ready callback runs onMapLoaded; the photos button needs
    // this, enabled, and non-null meter info before it can be pressed.
    var isMapLoaded by remember { mutableStateOf(false) }

    // Each collected value is Compose state, so a new value from the view model recomposes the
    // parts of this screen that read it.
    val meterInfo by viewModel.collectMeterInfoAsState()
    val selectedPhoto by viewModel.collectSelectedPhotoAsState()
    val isPhotoMetadataLoading by viewModel.collectPhotoMetadataLoadingAsState()
    val distance by viewModel.collectDistanceToMeterAsState()
    val geotaggedPhotos by viewModel.collectGeotaggedPhotosAsState()
    val activePhotoOnMap by viewModel.collectActivePhotoOnMapAsState()
    val currentLocation by viewModel.collectCurrentLocationAsState()
    val context = LocalContext.current
    var showInfoDialog by remember { mutableStateOf(false) }

    // The dialog is composed only while the flag is true; both dismissing and pressing OK reset
    // it, which removes the dialog on the next recomposition.
    if (showInfoDialog) {
        val infoInfoDescription = stringResource(StringIds.locate_meter_info_text)
        val infoExplanation = stringResource(StringIds.locate_meter_info_text_2)
        DialogContent.AdaptiveActionDialog(
            onDismiss = { showInfoDialog = false },
            buttonText = stringResource(StringIds.ok),
            title = stringResource(StringIds.info),
            description = infoInfoDescription,
            additionalText = infoExplanation,
            onButtonClick = { showInfoDialog = false }
        )
    }

    Scaffold(
        topBar = {
            // The kit's top bar has no navigation slot, so back leads the actions.
            TopScaffolds.DefaultTopScaffold(
                mainTitle = "Location view",
                actions = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                    IconButton(
                        onClick = onNavigateToPhotos,
                        enabled = enabled && isMapLoaded && meterInfo != null
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.List,
                            contentDescription = "Photos",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                    IconButton(onClick = { showInfoDialog = true }, enabled = enabled) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = "Information",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            )
        },
        content = { paddingValues ->
            LocationMapScreen(
                mapPreferences = mapPreferences,
                mapboxMapReference = mapboxMapReference,
                mapView = mapView,
                context = context,
                viewModel = viewModel,
                meterInfo = meterInfo,
                selectedPhoto = selectedPhoto,
                isPhotoMetadataLoading = isPhotoMetadataLoading,
                distance = distance,
                onMapLoaded = { isMapLoaded = true },
                loadPhotoThumbnail = { position -> viewModel.loadPhotoThumbnail(position) },
                loadPhotoFullSize = { position -> viewModel.loadPhotoFullSize(position) },
                paddingValues = paddingValues
            )
        }
    )

    // Delegated properties cannot be smart-cast, so the current values are copied into locals that
    // the null checks below can narrow.
    val location = currentLocation
    val meter = meterInfo

    // Track location updates and update the tracking line on the map
    if (location != null && meter?.meterLocation != null) {
        // The effect is in composition only while both the device location and the meter's
        // location are non-null; if either turns null, it leaves composition.
        TrackingLineEffect(
            currentLocation = location,
            mapboxMapReference = mapboxMapReference,
            meterInfo = meter,
        )
    }

    // Draw meter pin when meter info becomes available
    if (meter != null) {
        // Composed as soon as meter info is non-null, even when the meter has no location, unlike
        // the tracking line above.
        MeterPinDrawingEffect(
            meterInfo = meter,
            mapboxMapReference = mapboxMapReference,
            context = context,
        )
    }

    // Draw geotagged photo pins on the map
    PhotoLayerEffect(
        photos = geotaggedPhotos,
        activePhotoId = activePhotoOnMap,
        mapboxMapReference = mapboxMapReference,
        photoPinOptions = DEFAULT_PHOTO_PIN_OPTIONS,
    ) { photo -> viewModel.selectPhotoOnMap(photo) }

    // Keyed on Unit, so the block runs once when the screen enters composition; the listener is
    // registered once rather than on every recomposition, and it keeps the viewModel from that
    // first run.
    LaunchedEffect(Unit) {
        mapboxMapReference.applyToMapboxMap {
            // The receiver is named so the listener lambda reads the camera of this same map
            // object.
            val mapboxMap = this
            // Save the camera tilt to preferences whenever the camera comes to rest
            mapboxMap.addOnCameraIdleListener {
                // Only the tilt is stored: if the camera comes to rest at tilt 45.0,
                // MapPreferences(45.0) is saved, while zoom and bearing are not.
                viewModel.saveMapPreferences(MapPreferences(mapboxMap.cameraPosition.tilt))
            }
        }
    }
}

/**
 * The map under the top bar, with the overlays drawn over it: the metadata loading message, the
 * navigate button, the distance card and the selected photo's card.
 */
@Composable
private fun LocationMapScreen(
    mapPreferences: MapPreferences,
    mapboxMapReference: MapboxMapReference,
    mapView: MapView,
    context: Context,
    viewModel: LocateMeterViewModel,
    meterInfo: MeterInfo?,
    selectedPhoto: GeotaggedPhoto?,
    isPhotoMetadataLoading: PhotoMetadataLoadingState,
    distance: Double?,
    onMapLoaded: () -> Unit,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    loadPhotoFullSize: suspend (Int) -> Any?,
    paddingValues: PaddingValues,
) {
    // The overlay reads state objects; these follow the latest values passed in.
    val meterInfoState = rememberUpdatedState(meterInfo)
    val selectedPhotoState = rememberUpdatedState(selectedPhoto)
    val photoMetadataLoadingState = rememberUpdatedState(isPhotoMetadataLoading)
    val distanceToMeterState = rememberUpdatedState(distance)
    // The scaffold's padding keeps the map clear of the top bar; onMapReady forwards straight to
    // the caller's onMapLoaded, and the recenter button is always shown here.
    Maps.HoistedAndroidMapView(
        mapPreferences = mapPreferences,
        mapboxMapReference = mapboxMapReference,
        showRecenterFab = true,
        padding = paddingValues,
        onMapReady = onMapLoaded,
        mapView = mapView,
    ) {
        // The overlay receives State holders rather than plain values, so it reads whatever is
        // current when it reads them. Clearing a photo goes straight to the view model. The two
        // loaders are suspend functions that take a photo position.
        MapOverlayContent(
            context = context,
            meterInfoState = meterInfoState,
            selectedPhotoState = selectedPhotoState,
            photoMetadataLoadingState = photoMetadataLoadingState,
            distanceToMeterState = distanceToMeterState,
            onPhotoCleared = viewModel::clearPhotoSelection,
            loadPhotoThumbnail = loadPhotoThumbnail,
            loadPhotoFullSize = loadPhotoFullSize,
        )
    }
}

