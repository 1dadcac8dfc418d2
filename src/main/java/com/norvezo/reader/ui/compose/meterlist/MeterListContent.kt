package com.norvezo.reader.ui.compose.meterlist

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.R
import com.norvezo.reader.screens.meterlist.FilteredMetersScaffold
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent
import com.norvezo.reader.ui.compose.filters.FilterButton
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

/**
 * Lays out the filtered meter list. The three-dot menu holds the meter list options and sends them
 * to onMeterOptionMenuClicked; hostedFragment fills the body.
 */
@Composable
fun MeterListContent(
    filteredMetersState: FilteredMetersState,
    allowResequence: Boolean,
    showAdhocMeters: Boolean,
    showCreateMeters: Boolean,
    suppressAdhocConfiguration: Boolean,
    showResequenceFlag: Boolean,
    onFabClicked: () -> Unit,
    hostedFragment: @Composable () -> Unit,
    configuration: Int,
    onMeterOptionMenuClicked: (MeterListMenuEvent) -> Unit,
    showMeterEllipsisOptions: Boolean,
    onGetMeterEllipsisOptions: () -> MeterEllipsisMenuOptions,
) {
    FilteredMetersScaffold(
        filteredMetersState = filteredMetersState,
        // UI tests find the title by the "ACTIVITY-TITLE" tag.
        topBar = { Text(stringResource(R.string.select_meter), Modifier.testTag("ACTIVITY-TITLE")) },
        content = { hostedFragment() },
        // The filter button shows only while no filter panel is open.
        title = {
            if (filteredMetersState.filterMode == FilteredMetersState.FilterMode.NoFilter
                || filteredMetersState.filterMode == FilteredMetersState.FilterMode.FilterCollapsed) {
                FilterButton()
            }
        },
        actions = {
            FilteredMetersScaffoldScope.ThreeDotMenu {
                // configuration is the orientation: 2 (landscape, two panes) gives the menu with
                // the selected meter's options.
                MeterListElipsisMenu(
                    expandedMode = configuration,
                    onExpendedStateChanged = { filteredMetersState.optionsMenuExpanded = it },
                    handleEvent = onMeterOptionMenuClicked,
                    showFirst = allowResequence,
                    showSecond = showAdhocMeters,
                    showThird = showCreateMeters,
                    hideReconfigure = suppressAdhocConfiguration,
                    showResequence = showResequenceFlag,
                    showBottomItem = showMeterEllipsisOptions,
                    fetchMeterEllipsisMenuOptions = onGetMeterEllipsisOptions,
                )
            }
        },
    )
}
