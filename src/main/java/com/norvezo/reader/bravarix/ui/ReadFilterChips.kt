/*
 * Renders four toggle chips inside a flow row, one for each of the FilterItemType values Unread,
 * Read, Skip and SkipRetain. Each chip shows as enabled when its type is in filterTypes.
 * GroupStart, GroupCenter and GroupEnd join the four chips into one visual group in that order.
 * Every chip gets its own integer for ChipSelectionHandler and for FilterToggleAction.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableSet
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.primitives.ChipType
import ui.icons.DrawableIds
import app.ids.StringIds

@Composable
fun FlowRowScope.ReadFilterChips(filterTypes: ImmutableSet<FilterItemType>, filterState: FilterState) {
    // The unkeyed remember keeps the same ChipSelectionHandler for the life of this call site. The
    // select action is rebuilt whenever filterState changes, so it never acts on a replaced
    // FilterState.
    Chips.TileIconChip(
        isEnabled = filterTypes.contains(FilterItemType.Unread),
        chipType = ChipType.GroupStart,
        drawable = DrawableIds.read_unread,
        contentDescription = stringResource(StringIds.unread),
        onCheckedChange = remember { ChipSelectionHandler(1) },
        select = remember(filterState) { FilterToggleAction(filterState, 7) }
    )
    Chips.TileIconChip(
        isEnabled = filterTypes.contains(FilterItemType.Read),
        chipType = ChipType.GroupCenter,
        drawable = DrawableIds.read_read,
        contentDescription = stringResource(StringIds.read),
        onCheckedChange = remember { ChipSelectionHandler(2) },
        select = remember(filterState) { FilterToggleAction(filterState, 8) }
    )
    Chips.TileIconChip(
        isEnabled = filterTypes.contains(FilterItemType.Skip),
        chipType = ChipType.GroupCenter,
        drawable = DrawableIds.read_skip,
        contentDescription = stringResource(StringIds.filter_skip),
        onCheckedChange = remember { ChipSelectionHandler(3) },
        select = remember(filterState) { FilterToggleAction(filterState, 9) }
    )
    // This chip uses the same drawable as the Skip chip, so only the content description and the
    // FilterToggleAction argument tell the two apart.
    Chips.TileIconChip(
        isEnabled = filterTypes.contains(FilterItemType.SkipRetain),
        chipType = ChipType.GroupEnd,
        drawable = DrawableIds.read_skip,
        contentDescription = stringResource(StringIds.filter_skip_retain),
        onCheckedChange = remember { ChipSelectionHandler(4) },
        select = remember(filterState) { FilterToggleAction(filterState, 10) }
    )
}
