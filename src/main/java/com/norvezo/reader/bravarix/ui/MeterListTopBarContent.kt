/*
 * Draws the meter list's top bar title and a padded wrapper for the route filter. The title column
 * switches the filter to text search when tapped. It shows either the in-title search field or a
 * fixed title, depending on the supplied filterMode state, with a small meter count label
 * underneath.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.bravarix.viewmodel.FilterMode
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.SemanticsKeys
import resources.R
import theme.LocalCoreUiColors

class MeterListTopBarContent(
    private val viewModel: BravaRixViewModel,
    private val filterMode: State<FilterMode>
) {
    @Composable
    operator fun invoke() {
        // The click covers the whole column, count label included. Repeated taps just request
        // TextSearch again.
        Column(
            modifier = Modifier.clickable(onClick = { viewModel.filterState.updateFilterMode(FilterMode.TextSearch) })
        ) {
            // Reading filterMode.value during composition subscribes this composable, so a mode
            // change redraws the title without any other trigger.
            if (filterMode.value == FilterMode.TextSearch) {
                TextSearchInActivityTitle(viewModel.filterState)
            } else {
                Text(text = stringResource(id = R.string.walk_by))
            }
            // The same string is used as the label text and given to the count semantics, so both see
            // one value per recomposition.
            val countString = viewModel.getMeterCountString()
            // The color comes from the composition local, so it follows whichever CoreUiColors an
            // enclosing theme provides.
            val textColor = LocalCoreUiColors.current.lightGrayText
            PrimitiveLabels.LabelSmall(
                text = countString,
                color = textColor,
                debugSemanticsFunction = { addSemanticsKeyValue(SemanticsKeys.MeterListTopBarCount, countString) }
            )
        }
    }
}

/**
 * Wraps the default route filter in the scaffold's inner padding so it is laid out inside the area
 * left by the bars.
 */
class RouteFilterPaddedContent(
    private val innerPadding: PaddingValues,
    private val filterState: FilterState
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            RouteItemFilter.Default(filterState)
        }
    }
}
