/*
 * Wraps screen content as a composable function object that receives scaffold padding. It can be
 * passed wherever a PaddingValues-receiver content lambda is expected, and it keeps the filter
 * scope that the content runs in.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.reader.ui.compose.filters.DropDownPanel
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

internal class DriveByFilterPanelContent(
    private val content: @Composable FilteredMetersScaffoldScope.() -> Unit,
    private val filterState: FilteredMetersScaffoldScope
) : @Composable (PaddingValues.() -> Unit) {

    @Composable
    override fun invoke(padding: PaddingValues) =
        Box(
            Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The content runs with the stored filterState as its receiver and does not take a
            // scope from the caller.
            content(filterState)
            // Emitted after the content, so the Box draws the dropdown on top of it, placed at
            // top-start unless it sets its own alignment.
            DropDownPanel()
        }
}
