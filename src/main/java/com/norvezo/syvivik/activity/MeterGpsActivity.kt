/*
 * Lets the user pick a map location under a fixed crosshair and returns its coordinates to the
 * activity that started this one. The activity hosts a Compose tree: ScreenContent collects the
 * selection, meter info and map preferences from an activity-scoped view model, and the map
 * appears only once preferences exist. The crosshair and buttons are overlaid on the map. The
 * camera position is pushed into the view model on first composition and on each press of the
 * locate button. Each new selection relaunches the icon updater, and confirming returns latitude
 * and longitude extras with RESULT_OK and finishes.
 */
package com.norvezo.syvivik.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.state.GpsSelectionState
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import theme.CoreUiSurface
import dagger.hilt.android.AndroidEntryPoint
import ui.icons.DrawableIds
import theme.LocalCoreUiColors

@AndroidEntryPoint
class MeterGpsActivity : Hilt_MeterGpsActivity() {

    /**
     * Passes the activity itself into the composable tree so the view model is scoped to it and
     * the confirm button can set the result and finish it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ScreenContent(activity = this)
        }
    }

    companion object {
        private const val IMAGE_ID = "tem-default-location-icon-image"
        private const val SELECTED_GPS_ICON_SOURCE = "tem-selected-gps-icon-source"
        private const val SELECTED_GPS_ICON_LAYER = "tem-selected-gps-icon-layer"
    }
}

@Composable
private fun ScreenContent(activity: MeterGpsActivity) {
    // Using the activity as the owner gives every composable here the same view model instance.
    val viewModel: MeterGpsViewModel = hiltViewModel(activity)
    val mapboxMapReference: MapboxMapReference = MapboxMapReference.rememberMapboxMapReference()
    val gpsSelectionState: State<GpsSelectionState?> = viewModel.collectGpsSelectionAsState()
    val meterInfoState: State<MeterInfo?> = viewModel.collectMeterInfoAsState()
    val mapPreferencesState = viewModel.collectMapPreferencesAsState()

    Scaffold(
        topBar = { }
    ) { innerPadding: PaddingValues ->
        SurfaceContent(
            mapPreferencesState,
            mapboxMapReference,
            innerPadding,
            gpsSelectionState,
            viewModel,
            activity
        )
    }

    // These values are read from state during composition, so the effects below capture the
    // current values.
    val context = LocalContext.current
    val gpsSelection: GpsSelectionState? = gpsSelectionState.value
    val meterInfoForEffect: MeterInfo? = meterInfoState.value

    // Keyed only on the selection. A new selection cancels the running updater coroutine and
    // starts another, while a change in meter info alone does not restart it. The updater
    // therefore uses the meter info captured when the selection last changed.
    LaunchedEffect(gpsSelection) {
        MeterGpsIconUpdater(gpsSelection, mapboxMapReference, meterInfoForEffect, context).run(this)
    }

    // Keyed on Unit, so this runs once when the screen first enters composition to seed the view
    // model from the camera. If the camera position is still null then, nothing is sent.
    LaunchedEffect(Unit) {
        mapboxMapReference.updateLocationFromCamera(viewModel)
    }
}

@Composable
private fun SurfaceContent(
    mapPreferencesState: State<MapPreferences?>,
    mapboxMapReference: MapboxMapReference,
    innerPadding: PaddingValues,
    gpsSelectionState: State<GpsSelectionState?>,
    viewModel: MeterGpsViewModel,
    activity: Activity
) {
    CoreUiSurface {
        // While preferences are still null the surface stays empty and no map view is created.
        var map = mapPreferencesState.value

        if (map != null) {
            MapContent(map, mapboxMapReference, innerPadding, gpsSelectionState, viewModel, activity)
        }
    }
}

@Composable
private fun MapContent(
    mapPreferences: MapPreferences,
    mapboxMapReference: MapboxMapReference,
    innerPadding: PaddingValues,
    gpsSelectionState: State<GpsSelectionState?>,
    viewModel: MeterGpsViewModel,
    activity: Activity
) {
    // CrosshairOverlay is a plain function that runs during this composition and returns the
    // lambda the map view renders as its content.
    Maps.AndroidMapView(
        mapPreferences = mapPreferences,
        mapboxMapReference = mapboxMapReference,
        padding = innerPadding,
        content = CrosshairOverlay(gpsSelectionState, mapboxMapReference, viewModel, activity)
    )
}

/**
 * Returns a BoxScope lambda so the overlay children can use align inside the map view's box.
 */
@Composable
private fun CrosshairOverlay(
    gpsSelectionState: State<GpsSelectionState?>,
    mapboxMapReference: MapboxMapReference,
    viewModel: MeterGpsViewModel,
    activity: Activity
): @Composable (BoxScope.() -> Unit) {
    return {
        val crosshair = ImageVector.vectorResource(DrawableIds.crosshair)
        Icon(
            painter = rememberVectorPainter(crosshair),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .width(46.dp),
            tint = LocalCoreUiColors.current.crosshairRed
        )

        // Stacks the optional confirm button above the locate button in the bottom-end corner.
        Column(
            modifier = Modifier.align(Alignment.BottomEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shadows the parameter with the current value of the state.
            val gpsSelectionState: GpsSelectionState? = gpsSelectionState.value

            // A null selection or one with isUpdated false keeps the confirm button hidden. It
            // fades in once isUpdated becomes true.
            AnimatedVisibility(
                visible = gpsSelectionState?.isUpdated == true,
                enter = fadeIn()
            ) {
                // Hands over the selection value from this composition, so a click returns
                // whatever location was shown when the button last recomposed.
                ConfirmButton(activity, gpsSelectionState)
            }

            LocateMeterButton(mapboxMapReference, viewModel)
        }
    }
}

@Composable
private fun ConfirmButton(activity: Activity, gpsSelectionState: GpsSelectionState?) {
    FloatingActionButton(
        containerColor = LocalCoreUiColors.current.successGreen,
        contentColor = MaterialTheme.colorScheme.background,
        onClick = { activity.finishWithLocation(gpsSelectionState) },
        modifier = Modifier.padding(12.dp)
    ) {
        Icon(Icons.Filled.Check, contentDescription = "")
    }
}

@Composable
private fun LocateMeterButton(mapboxMapReference: MapboxMapReference, viewModel: MeterGpsViewModel) {
    FloatingActionButton(
        containerColor = MaterialTheme.colorScheme.onBackground,
        contentColor = LocalCoreUiColors.current.errorRed,
        onClick = { mapboxMapReference.updateLocationFromCamera(viewModel) },
        modifier = Modifier.padding(12.dp)
    ) {
        Icon(Icons.Filled.LocationOn, contentDescription = "")
    }
}

private fun Activity.finishWithLocation(gpsSelectionState: GpsSelectionState?) {
    // Checking isFinishing skips a second result and finish call if the button is tapped again
    // while the activity is closing.
    if (!isFinishing) {
        val intent = Intent().apply {
            // A null selection or null location falls back to 0.0. For example, a null state still
            // returns RESULT_OK with latitude 0.0 and longitude 0.0.
            val latitude = gpsSelectionState?.location?.lat ?: 0.0
            val longitude = gpsSelectionState?.location?.lon ?: 0.0
            putExtra("latitude", latitude)
            putExtra("longitude", longitude)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

/**
 * Both the first-composition effect and the locate button call this. A null camera position leaves
 * the view model unchanged.
 */
private fun MapboxMapReference.updateLocationFromCamera(viewModel: MeterGpsViewModel) {
    // update viewModel with selected location based on current camera position
    cameraPosition?.let { viewModel.updateMeterLocation(LatLon(it.latitude, it.longitude)) }
}
