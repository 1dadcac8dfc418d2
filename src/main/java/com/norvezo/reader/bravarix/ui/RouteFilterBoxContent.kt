/*
 * Lays out the route filter inside a Box that applies the caller's padding and pins its content to
 * the top-start corner.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.reader.bravarix.viewmodel.FilterState

class RouteFilterBoxContent(
    val paddingValues: PaddingValues,
    val filterState: FilterState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Passes on the same FilterState it was given, so the filter reads and updates the
            // caller's state.
            RouteItemFilter.Default(filterState)
        }
    }
}
