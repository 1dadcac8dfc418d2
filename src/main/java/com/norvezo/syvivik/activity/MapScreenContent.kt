/*
 * Hosts the meter map and places the locate-meter overlays inside it. The view model's photo
 * methods are passed down as plain callbacks, so the overlay composables never hold the view model
 * themselves. The map view, its reference and the screen state are all supplied by the caller.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel
import com.norvezo.syvivik.viewmodel.PhotoMetadataLoadingState
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import org.maplibre.android.maps.MapView

@Composable
fun MapScreenContent(
    paddingValues: PaddingValues,
    preferences: MapPreferences,
    map: MapboxMapReference,
    mapView: MapView,
    screenState: MutableState,
    context: Context,
    meterInfoState: State<MeterInfo?>,
    selectedPhotoState: State<GeotaggedPhoto?>,
    photoMetadataLoadingState: State<PhotoMetadataLoadingState>,
    distanceToMeterState: State<Double?>,
    viewModel: LocateMeterViewModel,
) {
    // Remembered so the map view gets the same StateAction instance across recompositions instead
    // of a new one on each pass.
    val screenAction = remember { StateAction(screenState, 3) }
    Maps.HoistedAndroidMapView(
        preferences,
        map,
        true,
        paddingValues,
        screenAction,
        mapView,
    ) {
        // Runs inside the map view's content lambda, which supplies the BoxScope receiver that
        // MapOverlayContent needs for its alignments.
        MapOverlayContent(
            context = context,
            meterInfoState = meterInfoState,
            selectedPhotoState = selectedPhotoState,
            photoMetadataLoadingState = photoMetadataLoadingState,
            distanceToMeterState = distanceToMeterState,
            onPhotoCleared = viewModel::clearSelectedPhoto,
            loadPhotoThumbnail = viewModel::loadPhotoThumbnail,
            loadPhotoFullSize = viewModel::loadPhotoFullSize
        )
    }
}
