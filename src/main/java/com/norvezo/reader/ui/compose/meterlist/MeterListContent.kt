package com.norvezo.reader.ui.compose.meterlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.norvezo.reader.screens.meterlist.FilteredMetersScaffold
import com.norvezo.reader.screens.meterlist.FilteredMetersState

/**
 * Lays out the filtered meter list. The menu sends filter changes to
 * filteredMetersState.updateFilter and meter actions to handleEvent. content fills the bottom
 * sheet.
 */
@Composable
fun MeterListContent(
    filteredMetersState: FilteredMetersState,

    canEdit: Boolean,
    canBookmark: Boolean,
    canResequence: Boolean,
    canReplaceMeters: Boolean,
    canEditSafeguard: Boolean,

    onScrollToSelectedMid: () -> Unit,
    content: @Composable () -> Unit,

    selectedIndex: Int,
    handleEvent: (MeterListEvent) -> Unit,

    canEditSpecialInstructions: Boolean,
    fetchMeterEllipsisMenuOptions: () -> MeterEllipsisMenuOptions
) {
    // Both values key the effect below, so changing either the mode or the filter set restarts it.
    val filterMode = filteredMetersState.filterMode
    val filterSet = filteredMetersState.filterSet
    // Keep the selected meter in view whenever the filter changes, unless the filter panel is expanded
    LaunchedEffect(filterMode, filterSet) {
        when(filteredMetersState.filterMode) {
            FilteredMetersState.FilterMode.NoFilter -> onScrollToSelectedMid()
            FilteredMetersState.FilterMode.TextSearch -> onScrollToSelectedMid()
            // Scrolling is skipped here so the expanded filter panel does not move while being
            // edited.
            FilteredMetersState.FilterMode.FilterExpanded -> {}
            FilteredMetersState.FilterMode.FilterCollapsed -> onScrollToSelectedMid()
        }
    }

    // The top bar is left empty. The list area shows nothing while displayMeterRows is null.
    FilteredMetersScaffold(
        filteredMetersState = filteredMetersState,
        topBar = { },
        mainContent = {
            val lazyListState = rememberLazyListStateAsScrollState()
            filteredMetersState.displayMeterRowsState.displayMeterRows?.MeterList(
                state = lazyListState,
            )
        },
        ellipsisMenuContent = {
            val onFilterEvent = remember(filteredMetersState) { filteredMetersState::updateFilter }
            MeterListElipsisMenu(
                selectedIndex = selectedIndex,
                handleEvent = onFilterEvent,
                onMeterEvent = handleEvent,
                canEdit = canEdit,
                canBookmark = canBookmark,
                canResequence = canResequence,
                canReplaceMeters = canReplaceMeters,
                canEditSafeguard = canEditSafeguard,
                canEditSpecialInstructions = canEditSpecialInstructions,
                fetchMeterEllipsisMenuOptions = fetchMeterEllipsisMenuOptions
            )
        },
        bottomSheetContent = { content() },
    )
}
