/*
 * Builds the drive-by screen in Compose from the activity's view model. invoke observes the
 * turn-by-turn menu state, the counter visibility and the map style. It creates the bottom sheet
 * scaffold state and the map settings parameters and passes them into DriveByActivityScaffold.
 * While the menu state is CountState it also shows a blocking count dialog. The options menu
 * writes its toggles to ReaderConfig, either directly or through DriveByActivityCallback.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.ui.compose.SelectableMenuItem
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

internal class DriveByScreenContent(
    val activity: DriveByActivity,
    val route: Route,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // remember keeps one FilteredMetersState across recompositions. The scaffold, the buttons
        // and the options menu therefore share the same object, and that object's
        // optionsMenuExpanded flag is cleared when the navigation settings item is clicked.
        val selectedRouteMetersState = remember { activity.mapBoxViewModel.filteredMetersState }
        // The LiveData always holds a state, so its current one is the initial value.
        val tbtStateLive = activity.mapBoxViewModel.txtStateData.observeAsState(
            activity.mapBoxViewModel.txtStateData.value ?: TbtMenuState.NoneState()
        )
        // Counters are shown until the LiveData emits a value.
        val showCounters = activity.mapBoxViewModel.showDriveByCountersState.observeAsState(true)

        // The repository's current style stands in as the style until liveMapStyle emits its first
        // value.
        val startingStyle = activity.mapBoxViewModel.mapStyleRepo.readCurrentValue()
        val liveMapStyle = activity.mapBoxViewModel.mapStyleRepo.liveMapStyle.observeAsState(startingStyle)
        val scaffoldState = rememberBottomSheetScaffoldState()
        val coroutineScope = rememberCoroutineScope()

        // The same parameters go both to the scaffold and to the GisSettingsRenderer in the bottom
        // sheet, so both work with the same style state, scaffold state and coroutine scope.
        val mapSettingsParameters = MapSettingsParameters.Companion.createForComposable(
            DriveByActivity.Companion.log,
            coroutineScope,
            liveMapStyle,
            scaffoldState,
            activity.mapBoxViewModel.mapStyleRepo
        )

        // Reading the observed value here ties the dialog to the menu state. The empty
        // onDismissRequest means back presses and outside taps do not close it, so it stays up
        // until the state leaves CountState.
        val value = tbtStateLive.value
        if (value is TbtMenuState.CountState) {
            val meterCount = value.count
            Dialog(onDismissRequest = {}) { MapViewContent(meterCount)() }
        }

        // The map and its overlays are the body under the top bar with its options menu, the
        // drive-by buttons float over it, and the bottom sheet holds the map settings.
        DriveByActivityScaffold(
            state = selectedRouteMetersState,
            mapSettingsParameters = mapSettingsParameters,
            scaffoldState = scaffoldState,
            topBarContent = {
                FilteredMetersScaffoldScope.AppBar(
                    title = { Text(stringResource(R.string.drive_by), Modifier.testTag("ACTIVITY-TITLE")) },
                    rightHandAction = { FilteredMetersScaffoldScope.ThreeDotMenu { DriveByOptionsMenu(selectedRouteMetersState) } },
                )
            },
            rightHandButtons = { DriveByScaffoldContent(tbtStateLive, activity, selectedRouteMetersState, route)() },
            content = { DriveByActivityPanelContent(activity, tbtStateLive, showCounters) },
            panelContent = { GisSettingsRenderer(mapSettingsParameters) },
        )
    }

    /**
     * The drive-by options: map and sound toggles, saved in ReaderConfig, and with the route's
     * turn-by-turn developer settings the navigation settings popup.
     */
    @Composable
    private fun DriveByOptionsMenu(filteredMetersState: FilteredMetersState) {
        // The first two toggles go through DriveByActivityCallback. The accuracy warning below
        // writes ReaderConfig directly.
        SelectableMenuItem(R.string.show_3d_buildings, ReaderConfig.isShowing3DBuildings, { DriveByActivityCallback(activity, 3)(it) })
        SelectableMenuItem(R.string.play_drive_by_sounds, ReaderConfig.isPlayDrivebySounds, { DriveByActivityCallback(activity, 4)(it) })
        SelectableMenuItem(R.string.driveby_accuracy_warning_labels, ReaderConfig.isDrivebyAccuracyWarning, { ReaderConfig.isDrivebyAccuracyWarning = it })
        // The offline-map warning item is enabled only while online maps are not forced.
        val forceOnlineMaps = remember { mutableStateOf(ReaderConfig.isDrivebyForceOnlineMaps) }
        // The local state mirrors the setting, so toggling it recomposes the menu and the
        // offline-map item's enabled flag updates at once.
        SelectableMenuItem(R.string.drivebyForceOnline, forceOnlineMaps.value, {
            ReaderConfig.isDrivebyForceOnlineMaps = it
            forceOnlineMaps.value = it
        })
        SelectableMenuItem(R.string.driveby_offline_map_warning_labels, ReaderConfig.isDrivebyOfflineMapWarning,
            { ReaderConfig.isDrivebyOfflineMapWarning = it }, enabled = !forceOnlineMaps.value)
        // Both route checks must pass for the item to appear. On click the menu is closed first,
        // and if turnByTurnMenuReducer is null the popup is not toggled.
        if (route.guidedNavigationEnabled() && route.showTbtDevSettings()) {
            DropdownMenuItem(text = { Text(stringResource(R.string.navigation_settings)) }, onClick = {
                filteredMetersState.optionsMenuExpanded = false
                activity.turnByTurnMenuReducer?.toggleNavigationSettingsPopup()
            })
        }
    }
}
