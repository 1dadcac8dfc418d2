/*
 * Emits the sort-order chips inside a ChipScope. Sequence, Distance and Priority always appear,
 * followed by GeoSequence and Property when their flags are set. isFirst marks Sequence, and
 * isLast is worked out so that exactly one chip has it true for every flag combination.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.ChipScope
import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.reader.R

internal class SortBySectionChips(
    private val modifier: Modifier,
    private val showGeoSequence: Boolean,
    private val showProperty: Boolean,
) {

    @Composable
    operator fun ChipScope.invoke() {
        Chip(
            value = RouteItemsSortOrder.Sequence,
            label = stringResource(id = R.string.Sequence),
            modifier = modifier,
            isFirst = true,
            isLast = false,
        )
        Chip(
            value = RouteItemsSortOrder.Distance,
            label = stringResource(id = R.string.Distance),
            modifier = modifier,
            isFirst = false,
            isLast = false,
        )
        // Priority ends the row only when both optional chips are hidden. For example,
        // showGeoSequence=false and showProperty=false give isLast=true here.
        Chip(
            value = RouteItemsSortOrder.Priority,
            label = stringResource(R.string.settings_priority),
            modifier = modifier,
            isFirst = false,
            isLast = !(showGeoSequence || showProperty),
        )

        if (showGeoSequence) {
            // GeoSequence is last unless a Property chip follows it. With showProperty=false it
            // gets isLast=true.
            Chip(
                value = RouteItemsSortOrder.GeoSequence,
                label = stringResource(R.string.GeoSequence),
                modifier = modifier,
                isFirst = false,
                isLast = !showProperty,
            )
        }

        if (showProperty) {
            // Property, when shown, is always the final chip.
            Chip(
                value = RouteItemsSortOrder.Property,
                label = stringResource(R.string.settings_property),
                modifier = modifier,
                isFirst = false,
                isLast = true,
            )
        }
    }
}
