/*
 * Shows each active filter as a condensed chip in a horizontally scrolling row, and tapping a chip
 * removes that filter. The due date, text search, schedule purpose and fixed filter selections are
 * read from FilterState at the top of the row, and the wireless protocol and route name selections
 * just before their chips. Each selection then becomes chips in a fixed left-to-right order. Chips
 * of one category form a group whose positions come from ChipType.fromIndex, while the due date
 * and search chips stand alone. Each tap calls back into FilterState, which changes the selections
 * this row reads.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.ChipType
import com.norvezo.ui.primitives.Chips

/**
 * When no filter is active the row is empty, because every chip sits behind its own selection
 * check.
 */
@Composable
fun FilterCondensedChips(filterState: FilterState) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // These four selections are read before any chip is drawn, so the nested helper and all
        // later groups work from the same values in one composition.
        val dueDate = filterState.collectDueDateState().value
        val textSearch = filterState.collectTextSearchState().value
        val schedulePurposes =
            filterState.collectSelectedScheduledPurposeFilterState().value
        val filterSet = filterState.collectSelectedFixedFilterState().value

        @Composable
        fun filterChipGroup(vararg filters: FilterItemType) {
            // Keeps only the active filters, in argument order, and shadows the vararg so that
            // group positions count visible chips only. For example, with Unread and Skip active,
            // Unread gets index 0 and Skip index 1 of a two-item list. A group with nothing active
            // draws nothing.
            val filters = filters.filter { filterSet.contains(it) }
            filters.forEachIndexed { index, filter ->
                CondensedChip(
                    title = filter.id,
                    chipType = ChipType.fromIndex(index, filters),
                    drawBorder = true,
                    onClicked = { filterState.toggleFilterState(filter) }
                )
            }
        }

        // Tapping clears the due date by passing null.
        if (dueDate != null) {
            CondensedChip(
                title = dueDate.toString(),
                chipType = ChipType.Standalone,
                drawBorder = true,
                onClicked = { filterState.updateDueDateForEndOfDay(null) }
            )
        }

        // An empty search string counts as no search, so clearing with an empty string hides this
        // chip again.
        if (textSearch != null && textSearch.textSearchContent.isNotEmpty()) {
            CondensedChip(
                title = textSearch.textSearchContent,
                chipType = ChipType.Standalone,
                drawBorder = true,
                onClicked = { filterState.updateSearchText("") }
            )
        }

        // Purpose chips appear only when more than one purpose is selected. Each chip clears the
        // whole purpose selection with an empty set, not just its own entry.
        if (schedulePurposes.size > 1) {
            schedulePurposes.forEachIndexed { index, it ->
                CondensedChip(
                    title = it.toString(),
                    chipType = ChipType.fromIndex(index, schedulePurposes),
                    drawBorder = true,
                    onClicked = { filterState.updateSchedulePurposeFilter(setOf()) }
                )
            }
        }

        filterChipGroup(
            FilterItemType.Unread,
            FilterItemType.Read,
            FilterItemType.Skip,
            FilterItemType.SkipRetain
        )

        filterChipGroup(
            FilterItemType.VeryLow,
            FilterItemType.Low,
            FilterItemType.Normal,
            FilterItemType.High,
            FilterItemType.VeryHigh
        )

        filterChipGroup(
            FilterItemType.CriticalAlarm,
            FilterItemType.Tamper,
            FilterItemType.Leak,
            FilterItemType.DetectionError,
            FilterItemType.OtherAlarms,
            FilterItemType.NoAlarm
        )

        filterChipGroup(
            FilterItemType.NewMeters,
            FilterItemType.Replaced,
            FilterItemType.Adhoc,
            FilterItemType.Existing,
        )

        filterChipGroup(
            FilterItemType.Bookmarked,
        )

        filterChipGroup(
            FilterItemType.RenviTia,
        )

        filterChipGroup(
            FilterItemType.PrivateAccountData,
        )

        filterChipGroup(
            FilterItemType.SpecialInstruction,
        )

        filterChipGroup(
            FilterItemType.ReaderComment,
        )

        filterChipGroup(
            FilterItemType.SafeguardNotice,
        )

        filterChipGroup(
            FilterItemType.Appointments,
        )

        filterChipGroup(
            FilterItemType.PhotosOnNorvezo,
            FilterItemType.NoPhotos
        )

        filterChipGroup(
            FilterItemType.Wireless,
            FilterItemType.Eyeball
        )

        filterChipGroup(
            FilterItemType.LocationExternal,
        )

        filterChipGroup(
            FilterItemType.Domestic,
            FilterItemType.NonDomestic
        )

        filterChipGroup(
            FilterItemType.LocationPublic,
            FilterItemType.LocationPrivate
        )


        filterChipGroup(
            FilterItemType.DriveBy,
            FilterItemType.ExcludedDriveBy
        )

        val protocols = filterState.collectSelectedWirelessProtocolState().value
        // Protocol chips need more than one available protocol and at least one selected.
        if (filterState.availableWirelessProtocols.size > 1 && protocols.size > 0) {
            @Suppress("UNCHECKED_CAST")
            val shown = filterState.availableWirelessProtocols.filter {
                // Each available entry is treated as a Pair whose first value is the protocol key
                // matched against the selection and whose second is a string resource id for the
                // title. Because shown keeps the order of the available list, index within shown
                // decides each chip's group position.
                protocols.contains((it as Pair<String, Int>).first)
            }
            shown.forEachIndexed { index, item ->
                @Suppress("UNCHECKED_CAST")
                val it = item as Pair<String, Int>
                if (protocols.contains(it.first)) {
                    CondensedChip(
                        title = stringResource(it.second),
                        chipType = ChipType.fromIndex(index, shown),
                        drawBorder = true,
                        onClicked = { filterState.toggleWirelessProtocolFilter(it.first) }
                    )
                }
            }
        }

        val routeNames = filterState.collectSelectedRouteNameState().value
        // Route chips need more than one available route name, follow the order of the selected
        // collection and each toggle only their own name.
        if (filterState.availableRouteNames.size > 1 && routeNames.size > 0) {
            routeNames.forEachIndexed { index, it ->
                CondensedChip(
                    title = it,
                    chipType = ChipType.fromIndex(index, routeNames),
                    drawBorder = true,
                    onClicked = { filterState.toggleRouteNameFilter(it) }
                )
            }
        }
    }
}

// The chips show the active filters, so each is drawn selected; tapping one clears it.
@Composable
private fun CondensedChip(title: String, chipType: ChipType, drawBorder: Boolean, onClicked: () -> Unit) =
    Chips.CondensedChip(
        text = title,
        chipType = when (chipType) {
            // This when has no else branch, so a new ChipType value needs a matching branch here;
            // GroupCenter maps to the library's Middle.
            ChipType.GroupStart -> Chips.ChipType.GroupStart
            ChipType.GroupCenter -> Chips.ChipType.Middle
            ChipType.GroupEnd -> Chips.ChipType.GroupEnd
            ChipType.Standalone -> Chips.ChipType.Standalone
        },
        selected = drawBorder,
        onClick = onClicked,
    )
