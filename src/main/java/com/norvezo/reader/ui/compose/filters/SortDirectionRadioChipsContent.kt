/*
 * Draws a fixed two-segment row of sort-direction radio chips, Ascending then Descending, into the
 * caller's ChipsScope, with the shared modifier passed to both.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.common.model.SortDirection
import com.norvezo.reader.R
import com.norvezo.reader.ui.compose.ChipsScope

/** Sort direction radio chips for [SortBySection]. */
class SortDirectionRadioChipsContent(val modifier: Modifier) {

    @Composable
    operator fun invoke(scope: ChipsScope) {
        // With only two chips, the first rounds its start and the second its end. Adding a chip
        // between them would need that chip square on both sides.
        scope.Chip(
            item = SortDirection.Ascending,
            text = stringResource(R.string.ascending),
            modifier,
            startRounded = true,
            endRounded = false,
        )

        scope.Chip(
            item = SortDirection.Descending,
            text = stringResource(R.string.descending),
            modifier,
            startRounded = false,
            endRounded = true,
        )
    }
}
