package com.norvezo.reader.driveby.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState

internal class DriveByScreenContent(
    val activity: DriveByActivity,
    val route: Route,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // remember keeps the same state object across recompositions instead of reading it again.
        val selectedRouteMetersState = remember { activity.mapBoxViewModel.filteredMetersState }
        // The LiveData always holds a state, so its current one is the initial value.
        val tbtStateLive = activity.mapBoxViewModel.txtStateData.observeAsState(
            activity.mapBoxViewModel.txtStateData.value ?: TbtMenuState.NoneState()
        )
        val showCounters = activity.mapBoxViewModel.showDriveByCountersState.observeAsState(true)

        // The stored style is read once and used as the initial value until liveMapStyle emits.
        val startingStyle = activity.mapBoxViewModel.mapStyleRepo.readCurrentValue()
        val liveMapStyle = activity.mapBoxViewModel.mapStyleRepo.liveMapStyle.observeAsState(startingStyle)
        val scaffoldState = rememberBottomSheetScaffoldState()
        val coroutineScope = rememberCoroutineScope()

        val mapSettingsParameters = MapSettingsParameters.Companion.createForComposable(
            DriveByActivity.Companion.log,
            coroutineScope,
            liveMapStyle,
            scaffoldState,
            activity.mapBoxViewModel.mapStyleRepo
        )

        val value = tbtStateLive.value
        if (value is TbtMenuState.CountState) {
            val meterCount = value.count
            // onDismissRequest does nothing, so back presses and outside taps cannot close the
            // count dialog. It closes only when the state leaves CountState.
            Dialog(onDismissRequest = {}) { MapViewContent(meterCount)() }
        }

        // The map and its overlays are the body, the drive-by buttons float over it, and the
        // bottom sheet holds the map settings.
        DriveByActivityScaffold(
            state = selectedRouteMetersState,
            mapSettingsParameters = mapSettingsParameters,
            scaffoldState = scaffoldState,
            rightHandButtons = { DriveByScaffoldContent(tbtStateLive, activity, selectedRouteMetersState, route)() },
            content = { DriveByActivityPanelContent(activity, tbtStateLive, showCounters) },
            panelContent = { GisSettingsRenderer(mapSettingsParameters) },
        )
    }
}
