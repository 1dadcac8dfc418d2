/*
 * Wraps a content lambda that needs a FilteredMetersScaffoldScope into a body taking
 * PaddingValues, supplying the scope fixed at construction.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.reader.ui.compose.filters.DropDownPanel
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

class FilteredMetersColumnContent(
    private val content: @Composable (FilteredMetersScaffoldScope) -> Unit,
    private val scope: FilteredMetersScaffoldScope
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
        // The scaffold's insets pad the whole column, so the drop-down panel sits first and the
        // content directly below it.
        Column(Modifier.padding(it), Arrangement.Top, Alignment.Start) {
            DropDownPanel()
            content(scope)
        }
    }
}
