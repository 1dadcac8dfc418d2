/*
 * Lays out the account filter section as four stacked flow rows, each filled by its own row
 * content object. All four are built from the same selected-filter set and the same FilterState.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import kotlinx.collections.immutable.ImmutableSet

internal class AccountFilterSectionContent(
    private val selectedFilterState: ImmutableSet<FilterItemType>,
    private val filterState: FilterState,
) : @Composable FlowRowScope.() -> Unit {

    @Composable
    override fun FlowRowScope.invoke() {
        // Each nested FlowRow is a single child of the enclosing flow row, so the four rows stay
        // separate groups and their chips wrap only within their own row.
        FlowRow(content = AccountFilterRow1(selectedFilterState, filterState))
        FlowRow(content = AccountFilterRow2(selectedFilterState, filterState))
        FlowRow(content = AccountFilterRow3(selectedFilterState, filterState))
        FlowRow(content = AccountFilterRow4(selectedFilterState, filterState))
    }
}
