/*
 * Shows six alarm-related filter chips in one visual group. Each chip is lit when its
 * FilterItemType is in the selected set, and a tap sends that type to
 * FilterState.toggleFilterState.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.R
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys
import kotlinx.collections.immutable.ImmutableSet

// Alarm Filters — wrap handled by FlowRow
internal class AlarmFilterSectionContent(
    private val selectedFilterState: ImmutableSet<FilterItemType>,
    private val filterState: FilterState,
) : @Composable FlowRowScope.() -> Unit {

    /**
     * The selected set is fixed when this object is built, so a chip's lit state only changes once
     * the caller recomposes with a new instance holding an updated set.
     */
    @Composable
    override fun FlowRowScope.invoke() {
        // GroupStart marks the first chip of the group. The four GroupCenter chips below and the
        // GroupEnd chip at the bottom must keep this order, so moving or adding a chip means
        // changing these types as well.
        Chips.TileIconChip(
            active = selectedFilterState.contains(FilterItemType.CriticalAlarm),
            type = Chips.ChipType.GroupStart,
            iconRes = R.drawable.alarm,
            contentDescription = stringResource(com.norvezo.reader.resources.R.string.critical_alarm),
            onClick = { filterState.toggleFilterState(FilterItemType.CriticalAlarm) },
        )
        // Tamper is the only chip here that carries a SemanticsKeys.FilterButton entry, so code
        // that finds chips by that key can find only this one in the section.
        Chips.TileIconChip(
            active = selectedFilterState.contains(FilterItemType.Tamper),
            type = Chips.ChipType.GroupCenter,
            iconRes = R.drawable.read_alarm,
            contentDescription = stringResource(com.norvezo.reader.resources.R.string.tamper),
            semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Tamper) },
            onClick = { filterState.toggleFilterState(FilterItemType.Tamper) },
        )
        // Like the other chips, the lambda captures a fixed FilterItemType, so only this chip's
        // own type is ever toggled.
        Chips.TileIconChip(
            active = selectedFilterState.contains(FilterItemType.Leak),
            type = Chips.ChipType.GroupCenter,
            iconRes = R.drawable.high_cons_amber,
            contentDescription = stringResource(com.norvezo.reader.resources.R.string.leak),
            onClick = { filterState.toggleFilterState(FilterItemType.Leak) },
        )
        Chips.TileIconChip(
            active = selectedFilterState.contains(FilterItemType.DetectionError),
            type = Chips.ChipType.GroupCenter,
            iconRes = R.drawable.filter_detection_alarm,
            contentDescription = stringResource(com.norvezo.reader.resources.R.string.alarm_name_detectionalarm),
            onClick = { filterState.toggleFilterState(FilterItemType.DetectionError) },
        )
        // Uses the same alarm drawable as the CriticalAlarm chip, so only the content description
        // tells the two apart for accessibility.
        Chips.TileIconChip(
            active = selectedFilterState.contains(FilterItemType.OtherAlarms),
            type = Chips.ChipType.GroupCenter,
            iconRes = R.drawable.alarm,
            contentDescription = stringResource(com.norvezo.reader.resources.R.string.other_alarms),
            onClick = { filterState.toggleFilterState(FilterItemType.OtherAlarms) },
        )
        // GroupEnd closes the group, so any chip added after this one must take GroupEnd and this
        // chip must become GroupCenter.
        Chips.TileIconChip(
            active = selectedFilterState.contains(FilterItemType.NoAlarm),
            type = Chips.ChipType.GroupEnd,
            iconRes = R.drawable.read_read,
            contentDescription = stringResource(com.norvezo.reader.resources.R.string.no_alarm),
            onClick = { filterState.toggleFilterState(FilterItemType.NoAlarm) },
        )
    }
}
