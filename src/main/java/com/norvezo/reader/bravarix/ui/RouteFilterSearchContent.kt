/*
 * Lays out the route filter's search area as a column holding the text search field bound to the
 * view model's filter state.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

@Composable
internal fun RouteFilterSearchContent(viewModel: BravaRixViewModel) {
    Column(verticalArrangement = Arrangement.SpaceBetween) {
        TextSearchInActivityTitle(viewModel.filterState)
    }
}
