/*
 * Draws the photo filter pair: two icon chips styled as one joined group, one for PhotosOnNorvezo
 * and one for NoPhotos. As with the other meter filter chips, selection is read from
 * selectedFilterState, and each tap toggles that chip's own type through filterState. This
 * function does not clear one chip when the other is tapped, so both can show as selected at once.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.R as UiR
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys

import kotlinx.collections.immutable.ImmutableSet

/**
 * Must be called inside a FlowRow, where the pair is emitted as two adjacent children so the group
 * styling lines up.
 */
@Composable
fun FlowRowScope.MeterFilterSectionPhotoChips(selectedFilterState: ImmutableSet<FilterItemType>, filterState: FilterState) {
    // GroupStart and GroupEnd mark these two chips as one pair. Keep PhotosOnNorvezo first and
    // NoPhotos last, or move the chip types along with them.
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.PhotosOnNorvezo),
        chipType = Chips.ChipType.GroupStart,
        iconRes = UiR.drawable.filter_yes_photo,
        iconDescription = stringResource(R.string.photos_on_web),
        semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PhotosOnNorvezo) },
        onClick = { filterState.toggleFilterState(FilterItemType.PhotosOnNorvezo) },
    )
    // Each half keeps its own FilterButton semantics tag, so the two chips can still be told apart
    // by that key even though they look like one group.
    Chips.TileIconChip(
        selected = selectedFilterState.contains(FilterItemType.NoPhotos),
        chipType = Chips.ChipType.GroupEnd,
        iconRes = UiR.drawable.filter_no_photo,
        iconDescription = stringResource(R.string.filter_no_photos),
        semantics = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.NoPhotos) },
        onClick = { filterState.toggleFilterState(FilterItemType.NoPhotos) },
    )
}
