/*
 * Draws the alarm filters as one group of six icon chips, running from a GroupStart chip through
 * GroupCenter chips to a GroupEnd chip. A chip shows as checked when its FilterItemType is in
 * selectedFilterTypes. Its toggle is a FilterStateAction that holds the shared FilterState and a
 * per-chip integer. The checked look comes only from selectedFilterTypes, so it changes only when
 * the caller passes in a new set.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableSet
import com.norvezo.reader.ui.surveys.SurveyListActions
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.ChipType
import com.norvezo.ui.primitives.Chips
import icons.IconIds

class AlarmFilterFlowContent(
    val selectedFilterTypes: ImmutableSet<FilterItemType>,
    val filterState: FilterState,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        Chips.TileIconChip(
            isChecked = selectedFilterTypes.contains(FilterItemType.CriticalAlarm),
            chipType = ChipType.GroupStart,
            iconId = IconIds.alarm,
            label = stringResource(com.norvezo.reader.R.string.critical_alarm),
            onToggle = remember(filterState) { FilterStateAction(filterState, 10) }
        )
        Chips.TileIconChip(
            isChecked = selectedFilterTypes.contains(FilterItemType.Tamper),
            chipType = ChipType.GroupCenter,
            iconId = IconIds.read_alarm,
            label = stringResource(com.norvezo.reader.R.string.tamper),
            semantics = remember { SurveyListActions(15) },
            onToggle = remember(filterState) { FilterStateAction(filterState, 11) }
        )
        Chips.TileIconChip(
            isChecked = selectedFilterTypes.contains(FilterItemType.Leak),
            chipType = ChipType.GroupCenter,
            iconId = IconIds.high_cons_amber,
            label = stringResource(com.norvezo.reader.R.string.leak),
            semantics = remember { SurveyListActions(16) },
            onToggle = remember(filterState) { FilterStateAction(filterState, 12) }
        )
        Chips.TileIconChip(
            isChecked = selectedFilterTypes.contains(FilterItemType.DetectionError),
            chipType = ChipType.GroupCenter,
            iconId = IconIds.filter_detection_alarm,
            label = stringResource(com.norvezo.reader.R.string.alarm_name_detectionalarm),
            onToggle = remember(filterState) { FilterStateAction(filterState, 13) }
        )
        Chips.TileIconChip(
            isChecked = selectedFilterTypes.contains(FilterItemType.OtherAlarms),
            chipType = ChipType.GroupCenter,
            iconId = IconIds.alarm,
            label = stringResource(com.norvezo.reader.R.string.other_alarms),
            onToggle = remember(filterState) { FilterStateAction(filterState, 14) }
        )
        Chips.TileIconChip(
            isChecked = selectedFilterTypes.contains(FilterItemType.NoAlarm),
            chipType = ChipType.GroupEnd,
            iconId = IconIds.read_read,
            label = stringResource(com.norvezo.reader.R.string.no_alarm),
            onToggle = remember(filterState) { FilterStateAction(filterState, 15) }
        )
    }
}
