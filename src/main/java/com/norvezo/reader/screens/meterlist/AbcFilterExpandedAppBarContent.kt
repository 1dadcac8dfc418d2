/*
 * Composable content that presets the local filtered-meters state to an "ABC" filter with expanded
 * filter mode, then draws the scope's app bar.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.Composable
import com.norvezo.common.filters.FilterSet
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.FilterExpanded
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

object AbcFilterExpandedAppBarContent : @Composable (FilteredMetersScaffoldScope) -> Unit {
    @Composable
    override fun invoke(scope: FilteredMetersScaffoldScope) {
        // Both fields are written before AppBar() runs.
        val state = LocalFilteredMetersState.current
        state.filterSet = FilterSet(abcFilter = "ABC")
        state.filterMode = FilterExpanded

        scope.AppBar()
    }
}
