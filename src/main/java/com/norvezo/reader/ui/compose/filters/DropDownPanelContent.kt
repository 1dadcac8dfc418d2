/*
 * Renders the filter panel body from two Compose State flags: nothing while collapsed, otherwise
 * the collapsible top row followed, when scrolling is on, by FilterPanelExpanded in a scrolling
 * column.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class DropDownPanelContent(
    val expandedState: State<Boolean>,
    val scrollableState: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Returning from the Column lambda still emits the outer Column, just with no
            // children; reading the flag here recomposes the panel whenever it changes.
            if (!expandedState.value) {
                return@Column
            }

            FilteredMetersScaffoldScope.FilterPanelCollapsibleTopRow()
            // With the scrollable flag false only the top row is drawn; rememberScrollState keeps
            // the scroll offset across recompositions.
            if (scrollableState.value) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FilterPanelExpanded()
                }
            }
        }
    }
}
