package com.norvezo.reader.driveby.ui

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.reader.compose.theme.colorControlActivated
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ServiceStatus
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.FilterCollapsed
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.FilterExpanded
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.NoFilter
import com.norvezo.reader.ui.compose.filters.FilterButton

class DriveByScaffoldContent(
    private val turnByTurnState: State<Any?>,
    private val activity: DriveByActivity,
    private val filtersState: FilteredMetersState,
    private val route: Route
) {

    @Composable operator fun invoke() {

        // Read once when this content enters composition. A later change to the route's setting is
        // not seen until it re-enters.
        val guidedNavigationEnabled = remember { route.guidedNavigationEnabled() }
        if (guidedNavigationEnabled) {
            // NoneState is the menu before any navigation was asked for, ActiveState the running
            // guidance, which the button stops. Derived from both states, so the button's
            // visibility is recomputed when either changes, but only a change in the result
            // triggers recomposition.
            val showNavigationFab by remember {
                derivedStateOf {
                    filtersState.filterMode != FilterExpanded && (turnByTurnState.value is TbtMenuState.ActiveState || turnByTurnState.value is TbtMenuState.NoneState)
                }
            }

            if (showNavigationFab) {
                // The cast holds because showNavigationFab is true only for NoneState and ActiveState.
                StartNavigationButton(
                    tbtMenuState = turnByTurnState.value as TbtMenuState,
                    onClick = remember(activity) {
                        {
                            // The legend is hidden before navigation starts or stops; without a
                            // reducer, only the legend is hidden.
                            activity.panelBinding?.drivebyExtraData?.driveByIconsLegend?.visibility = View.GONE
                            activity.turnByTurnMenuReducer?.startOrStopNavigation()
                        }
                    },
                )
            }
        }

        // The drive-by switch is shown only when the activity reports a transponder.
        if (activity.hasTransponders) {

            // TODO does this have to be constructed as Switches get instantiated?
            val selnoTecManager = SelnoTecManager.getInstance()
            val driveByServiceStatusLiveData = selnoTecManager.driveByServiceStatusLiveData()

            // Null until the LiveData emits, which falls into both else branches, leaving the
            // switch unchecked and disabled.
            val driveBySwitchVisibility by driveByServiceStatusLiveData.observeAsState()
            // Checked while the service is starting or started.
            val driveBySwitchChecked = when (driveBySwitchVisibility) {
                ServiceStatus.Starting, ServiceStatus.Running -> true
                else -> false
            }
            // Enabled once the service has settled, Running or Stopped (as the compiled form's
            // when table, DriveByEnumMappings, has it). While it starts or stops, and before the
            // LiveData emits, the switch is disabled.
            val driveBySwitchEnabled = when (driveBySwitchVisibility) {
                ServiceStatus.Running, ServiceStatus.Stopped -> true
                else -> false
            }

            Switch(
                checked = driveBySwitchChecked,
                onCheckedChange = remember(activity) {
                    { checked: Boolean ->
                        if (checked) {
                            DriveByActivity.log.debug("user metrics: drive by reading toggled on")
                            activity.startDriveByService()
                        } else {
                            DriveByActivity.log.debug("user metrics: drive by reading toggled off")
                            // When no service is bound, this logs an error instead of throwing.
                            activity.driveByService?.stopAsync() ?: DriveByActivity.log.error("Cannot stop null service")
                        }
                    }
                },
                modifier = Modifier.padding(5.dp),
                enabled = driveBySwitchEnabled,
                colors = run {
                    SwitchDefaults.colors(
                        checkedThumbColor = colorControlActivated,
                        checkedTrackColor = Color.Gray,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = Color.Gray,
                        disabledCheckedThumbColor = Color.Gray,
                        disabledUncheckedThumbColor = Color.Gray,
                        disabledCheckedTrackColor = Color.Gray,
                        disabledUncheckedTrackColor = Color.Gray,
                    )
                }
            )
        }

        // Display filter button to open filtered meters lists
        if (filtersState.filterMode == NoFilter || filtersState.filterMode == FilterCollapsed) {
            FilterButton()
        }
    }
}
