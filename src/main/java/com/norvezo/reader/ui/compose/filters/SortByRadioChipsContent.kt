/*
 * Draws the sort-order radio chips into the caller's ChipsScope as one segmented row, with the
 * shared modifier passed to every chip. The two flags decide whether the last two options appear
 * and so which chip closes the row.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.reader.R
import com.norvezo.reader.ui.compose.ChipsScope

/** Sort order radio chips for [SortBySection]. */
class SortByRadioChipsContent(
    val modifier: Modifier,
    val geoSequenceEnabled: Boolean,
    val propertyEnabled: Boolean) {

    /**
     * Chips run Sequence, Distance, Priority, then the optional GeoSequence and Property, and
     * startRounded/endRounded must mark the two ends of whatever is shown.
     */
    @Composable
    operator fun invoke(scope: ChipsScope) {
        // Sequence is shown in every flag combination and always first, so its start is always
        // rounded.
        scope.Chip(
            item = RouteItemsSortOrder.Sequence,
            text = stringResource(R.string.sequence),
            modifier,
            startRounded = true,
            endRounded = false,
        )

        scope.Chip(
            item = RouteItemsSortOrder.Distance,
            text = stringResource(R.string.distance),
            modifier,
            startRounded = false,
            endRounded = false,
        )

        // With both flags false the row ends at Priority, e.g. Sequence, Distance, Priority, so
        // Priority alone takes endRounded.
        scope.Chip(
            item = RouteItemsSortOrder.Priority,
            text = stringResource(R.string.priority),
            modifier,
            startRounded = false,
            endRounded = !geoSequenceEnabled && !propertyEnabled,
        )

        // With geoSequenceEnabled true and propertyEnabled false, GeoSequence closes the row and
        // Priority stays square.
        if (geoSequenceEnabled) {
            scope.Chip(
                item = RouteItemsSortOrder.GeoSequence,
                text = stringResource(R.string.geo_sequence),
                modifier,
                startRounded = false,
                endRounded = !propertyEnabled,
            )
        }
        // Property, when shown, is always last, so it takes endRounded unconditionally and the
        // earlier chips leave their ends square.
        if (propertyEnabled) {
            scope.Chip(
                item = RouteItemsSortOrder.Property,
                text = stringResource(R.string.property),
                modifier,
                startRounded = false,
                endRounded = true,
            )
        }
    }
}
