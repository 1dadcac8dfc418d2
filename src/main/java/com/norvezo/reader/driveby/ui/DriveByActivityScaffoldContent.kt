/*
 * Emits the drive-by overflow menu entries with the activity as receiver. It offers toggles for 3D
 * buildings, drive-by sounds, accuracy warnings, forced online maps and offline-map warnings, plus
 * route-dependent developer and data actions. Three toggles write straight to the ReaderConfig
 * singleton. Only the forced-online toggle mirrors its value in remembered Compose state, since
 * that state disables the offline-map warning entry in the same composition. Export and
 * clear-local-data pass FilteredMetersState a callback that launches a bottom-sheet expand or
 * collapse on the given scope.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.ui.DialogFragmentBuilder
import com.norvezo.reader.ui.compose.SelectableMenuItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DriveByActivityScaffoldContent(
    activity: DriveByActivity,
    route: Route,
    filteredMetersState: FilteredMetersState,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
) {
    with(activity) {
        // Delegates to the map fragment and does nothing if mapBoxFragment is null; the checked
        // value is read from ReaderConfig on each recomposition.
        SelectableMenuItem(
            labelRes = R.string.show_3d_buildings,
            checked = ReaderConfig.getInstance().isShowing3DBuildings,
            onClick = { visited ->
                mapBoxFragment?.show3DBuildingsMode(visited)
            }
        )
        // Sets the sound flag, and when it becomes true shows a dialog whose OK button recreates
        // the activity; populateSounds and shutDown run in both cases, right after the dialog is
        // requested.
        SelectableMenuItem(
            labelRes = R.string.play_drive_by_sounds,
            checked = ReaderConfig.getInstance().isPlayDrivebySounds,
            onClick = { visited ->
                driveBySounds.isPlaySounds = visited
                if (driveBySounds.isPlaySounds) {
                    DialogFragmentBuilder(activity)
                        .setTitle(R.string.play_drive_by_sounds)
                        .setMessage(activity.getString(R.string.requires_restart))
                        .setPositiveButton(R.string.ok) { _, _ ->
                            activity.recreate()
                        }
                        .safeShow(activity.supportFragmentManager, "dialog")
                }
                driveBySounds.populateSounds()
                activity.driveBySounds.shutDown()
            }
        )
        SelectableMenuItem(
            labelRes = R.string.driveby_accuracy_warning_labels,
            checked = ReaderConfig.getInstance().isDrivebyAccuracyWarning,
            onClick = { visited ->
                ReaderConfig.getInstance().isDrivebyAccuracyWarning = visited
            }
        )

        // Remembered so that toggling it recomposes this menu and updates the enabled flag of the
        // offline-map warning entry below.
        val drivebyForceOnlineMapsState = remember { mutableStateOf(ReaderConfig.getInstance().isDrivebyForceOnlineMaps) }
        SelectableMenuItem(
            labelRes = R.string.drivebyForceOnline,
            checked = drivebyForceOnlineMapsState.value,
            onClick = { visited ->
                ReaderConfig.getInstance().isDrivebyForceOnlineMaps = visited
                drivebyForceOnlineMapsState.value = visited
            }
        )
        // Disabled while online maps are forced; its checked value still comes from ReaderConfig.
        SelectableMenuItem(
            labelRes = R.string.driveby_offline_map_warning_labels,
            checked = ReaderConfig.getInstance().isDrivebyOfflineMapWarning,
            onClick = { visited ->
                ReaderConfig.getInstance().isDrivebyOfflineMapWarning = visited
            },
            enabled = !drivebyForceOnlineMapsState.value,
        )

        // Shown only when the route has guided navigation enabled and its TBT dev settings flag
        // set.
        if (route.guidedNavigationEnabled() && route.showTbtDevSettings()) {
            DropdownMenuItem(
                onClick = {
                    filteredMetersState.jumpToHospital(activity)
                }
            ) {
                Text(text = "Set Start Location If Needed")
            }
        }

        // After export the bottom sheet toggles state. Failures from the sheet animation are
        // logged and not propagated; its cancellation is rethrown.
        DropdownMenuItem(
            onClick = {
                filteredMetersState.onExport {
                    // Toggles rather than always expanding: it collapses an expanded sheet and
                    // otherwise expands it.
                    scope.launch {
                        runCatching {
                            if (scaffoldState.bottomSheetState.isExpanded) {
                                scaffoldState.bottomSheetState.collapse()
                            } else {
                                scaffoldState.bottomSheetState.expand()
                            }
                        }.onFailure {
                            // Rethrown so that cancelling the scope still stops the coroutine
                            // instead of being logged as an error.
                            if (it is CancellationException) throw it
                            DriveByActivity.log.error("Error expanding bottom sheet state", it)
                        }
                    }
                }
            }
        ) {
            Text(text = "Export")
        }

        DropdownMenuItem(
            onClick = {
                filteredMetersState.onClearLocalData {
                    // The same sheet toggle as Export, passed as the callback to onClearLocalData.
                    scope.launch {
                        runCatching {
                            if (scaffoldState.bottomSheetState.isExpanded) {
                                scaffoldState.bottomSheetState.collapse()
                            } else {
                                scaffoldState.bottomSheetState.expand()
                            }
                        }.onFailure {
                            if (it is CancellationException) throw it
                            DriveByActivity.log.error("Error expanding bottom sheet state", it)
                        }
                    }
                }
            }
        ) {
            Text(text = "Clear Local Data")
        }
    }
}
