/*
 * Draws a horizontally scrolling strip of chips, one for each active filter held in FilterState,
 * and a progress bar beneath it while anything is filtered. Each chip's title and icon come from
 * FilterState's current values, and each chip's click calls back into FilterState to clear or
 * toggle that one filter. Fixed filters are drawn group by group through renderFilterGroup, where
 * ChipType.fromIndex styles each chip by its position among the shown members of its group. The
 * progress bar's condition re-reads the same states and mirrors the rules that decide whether
 * chips appear.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.api.FilterItemType.*
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import resources.R

/**
 * Draws chips for the members of one group that are currently selected, in the group's own order
 * rather than the set's order.
 */
@Composable
private fun renderFilterGroup(
    fixedFilters: Set<FilterItemType>,
    state: FilterState,
    group: List<FilterItemType>
) {
    // The group list sets the order and the set only decides membership, so fromIndex positions
    // count only the visible chips. For example, group [Unread, Read, Skip] with selected {Skip,
    // Unread} gives [Unread, Skip], at indexes 0 and 1. If no member is selected, nothing is
    // drawn.
    val available = group.filter { fixedFilters.contains(it) }
    for ((index, item) in available.withIndex()) {
        // Every shown chip is marked selected, so a click toggles that filter off. A long click
        // passes the item to ChoiceColours.filterForward.
        Chips.CondensedInlineIconChip(
            title = stringResource(item.stringResourceId),
            chipType = Chips.ChipType.fromIndex(index, available),
            selected = true,
            leadingIconResId = item.iconId,
            onLongClick = { ChoiceColours.filterForward(item) },
        ) { state.toggleFilter(item) }
    }
}

/** Condensed, horizontally scrollable row of chips for the active filters; each chip toggles its
 *  filter off. A progress bar is shown underneath while any filter is active. */
@Composable
fun FilterCondensedChips(filterState: FilterState, progress: Int, total: Int) {
    Column {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val dueDateFilter = filterState.collectDueDateState().value
            val textSearch = filterState.collectTextSearchState().value
            val selectedFixedFilters = filterState.collectSelectedFixedFilterState().value

            if (dueDateFilter != null) {
                // The remember call has no keys, so the formatter is built once and keeps the
                // default locale captured on first composition.
                val formatter = remember {
                    DateTimeFormat.shortDate().withLocale(Locale.getDefault())
                }
                // Only one due date can be set, so this chip is standalone. Clearing the value to
                // null removes the chip.
                Chips.CondensedInlineIconChip(
                    title = formatter.print(dueDateFilter),
                    chipType = Chips.ChipType.Standalone,
                    selected = true,
                ) { filterState.dueDateFilter.value = null }

            }

            val selectedScheduledPurposeState = filterState.collectSelectedScheduledPurposeFilterState()
            // derivedStateOf turns the selected set into a list for indexing, and recomputes it
            // only when the state's value changes.
            val scheduledPurposes by remember {
                derivedStateOf { selectedScheduledPurposeState.value.toList() }
            }
            if (scheduledPurposes.isNotEmpty()) {
                for ((index, item) in scheduledPurposes.withIndex()) {
                    Chips.CondensedInlineIconChip(
                        title = item.title,
                        chipType = Chips.ChipType.fromIndex(index, scheduledPurposes),
                        selected = true,
                    ) {
                        // Toggling an item that is already selected removes it, which drops its
                        // chip from the derived list.
                        filterState.toggleScheduledPurposeFilter(item)
                    }
                }
            }

            // An empty search string means no text search, so no chip is drawn. The chip's click
            // cancels the whole search.
            if (textSearch.textSearchContent.isNotEmpty()) {
                Chips.CondensedInlineIconChip(
                    title = textSearch.textSearchContent,
                    chipType = Chips.ChipType.Standalone,
                    selected = true,
                ) { filterState.cancelTextSearch() }
            }

            // Each search term gets its own standalone chip, not grouped styling, and a click
            // removes only that term.
            val selectedTerms by filterState.selectedSearchTerms.collectAsState()
            if (selectedTerms.isNotEmpty()) {
                for (term in selectedTerms) {
                    Chips.CondensedInlineIconChip(
                        title = term,
                        chipType = Chips.ChipType.Standalone,
                        selected = true,
                    ) { filterState.removeSearchTerm(term) }
                }
            }

            // The order of these calls fixes the left-to-right order of the fixed-filter chips.
            // Single-member groups pass a one-element list to fromIndex.
            renderFilterGroup(
                selectedFixedFilters, filterState, listOf(
                    Unread, Read, Skip, SkipRetain, PartialRead
                )
            )
            renderFilterGroup(
                selectedFixedFilters, filterState, listOf(
                    VeryLow, Low, Normal, High, VeryHigh
                )
            )
            renderFilterGroup(
                selectedFixedFilters, filterState, listOf(
                    CriticalAlarm, Tamper, Leak, DetectionError, OtherAlarms, NoAlarm
                )
            )
            renderFilterGroup(
                selectedFixedFilters, filterState, listOf(
                    NewMeters, Replaced, Adhoc, Existing
                )
            )
            renderFilterGroup(selectedFixedFilters, filterState, listOf(Bookmarked))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(RenviTia))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(PrivateAccountData))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(Special))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(SpecialInstruction))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(ReaderComment))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(SafeguardNotice))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(Appointments))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(PhotosOnNorvezo, NoPhotos))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(MetersWithGps, MetersWithNoGps))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(Wireless, Eyeball))
            renderFilterGroup(
                selectedFixedFilters,
                filterState,
                listOf(LocationInternal, LocationExternal)
            )
            renderFilterGroup(selectedFixedFilters, filterState, listOf(Domestic, NonDomestic))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(LocationPublic, LocationPrivate))
            renderFilterGroup(selectedFixedFilters, filterState, listOf(DriveBy, ExcludedDriveBy))

            // Each available protocol is a pair: the first part is the key matched against the
            // selection, and the second is a string resource for the title.
            val selectedProtocols = filterState.collectSelectedWirelessProtocolState().value
            // Protocol chips appear only when more than one protocol is available. With a single
            // protocol, a selected one shows no chip.
            if (filterState.availableWirelessProtocols.size > 1 && selectedProtocols.size > 0) {
                val available = filterState.availableWirelessProtocols.filter {
                    selectedProtocols.contains(it.first)
                }
                for ((index, item) in available.withIndex()) {
                    Chips.CondensedInlineIconChip(
                        title = stringResource(item.second),
                        chipType = Chips.ChipType.fromIndex(index, available),
                        selected = true,
                        leadingIconResId = if (item.first == "None") {
                            // The "None" key gets the eyeball icon, and every other protocol gets
                            // the wireless icon.
                            R.drawable.filter_yes_eyeball
                        } else {
                            R.drawable.filter_yes_wireless
                        }
                    ) { filterState.toggleWirelessProtocolFilter(item) }
                }
            }

            // Route chips follow the same rule: they need more than one available route. Titles
            // are the route names themselves.
            val selectedRoutes = filterState.collectSelectedRouteNameState().value
            if (filterState.availableRouteNames.size > 1 && selectedRoutes.isNotEmpty()) {
                for ((index, item) in selectedRoutes.withIndex()) {
                    Chips.CondensedInlineIconChip(
                        title = item,
                        chipType = Chips.ChipType.fromIndex(index, selectedRoutes),
                        selected = true,
                    ) { filterState.toggleRouteNameFilter(item) }
                }
            }
        }

        // The Row's locals are out of scope here, so the states are collected again. Only
        // emptiness and sizes matter for the bar.
        val dueDateFilter = filterState.collectDueDateState().value
        val textSearch = filterState.collectTextSearchState().value.textSearchContent
        val selectedFixedFilters = filterState.collectSelectedFixedFilterState().value.size
        val selectedSearchTerms = filterState.selectedSearchTerms.collectAsState().value.size
        val scheduledPurposes = filterState.collectSelectedScheduledPurposeFilterState().value.size
        val selectedProtocols = filterState.collectSelectedWirelessProtocolState().value.size
        val selectedRoutes = filterState.collectSelectedRouteNameState().value.size

        // This condition repeats each chip condition, including the more-than-one gates. For
        // example, a single available route that is selected adds neither a chip nor a reason to
        // show the bar.
        val somethingIsFiltered = dueDateFilter != null || textSearch.isNotEmpty() ||
                selectedFixedFilters > 0 || selectedSearchTerms > 0 || scheduledPurposes > 0 ||
                (filterState.availableWirelessProtocols.size > 1 && selectedProtocols > 0) ||
                (filterState.availableRouteNames.size > 1 && selectedRoutes > 0)
        if (somethingIsFiltered) {
            // Both values are converted to Float before dividing, so 3 of 12 gives 0.25 instead of
            // 0 from integer division. The lambda supplies the fraction when the bar is drawn. A
            // zero gap and an empty stop indicator draw a plain bar over its track.
            LinearProgressIndicator(
                progress = { progress.toFloat() / total.toFloat() },
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.LightGray,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }
    }
}
