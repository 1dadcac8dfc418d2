/*
 * Renders the account filter area as four stacked flow rows of chips. Every row is built from the
 * same selected filter types and the same FilterState, so all sections show one selection and
 * update one state holder.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableSet
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState

class AccountFilterFlowContent(
    val toggleHandler: ImmutableSet<FilterItemType>,
    val filterState: FilterState,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        val selectedFilterTypes = toggleHandler
        val filterState = filterState
        FlowRow(content = AccountFilterChips(selectedFilterTypes, filterState))
        FlowRow(content = DomesticFilterChips(selectedFilterTypes, filterState))
        FlowRow(content = LocationFilterChipsContent(selectedFilterTypes, filterState))
        FlowRow(content = DriveByFilterChipsContent(selectedFilterTypes, filterState))
    }
}
