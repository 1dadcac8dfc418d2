/*
 * Shows the route name filter as a bordered, wrapping row of chips, one per RouteNameFilter found
 * in privoMex, ending with a dropdown arrow icon, and below it an exposed dropdown menu listing
 * every entry of routeFilters. The menu is drawn inside the caller's ExposedDropdownMenuBoxScope
 * and shares expandedState with the arrow icon, so both follow one flag, and dismissing the menu
 * clears it.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.ui.compose.Chip
import com.norvezo.reader.ui.compose.ChipsScope
import com.norvezo.reader.ui.compose.RouteNameSelectableMenuItem
import com.norvezo.reader.ui.filter.route.RouteNameFilter

@OptIn(ExperimentalMaterialApi::class)
class RouteNameFilterSection(
    val menuBoxScope: ExposedDropdownMenuBoxScope,
    val privoMex: Set<MeterFilter>,
    val expandedState: MutableState<Boolean>,
    val routeFilters: List<RouteNameFilter>,
) {

    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(container: ChipsScope) {
        FlowRow(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .border(BorderStroke(1.dp, Color.LightGray), RoundedCornerShape(16.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Center,
        ) {
            // Entries of other filter types are skipped and do not count toward size; with three
            // route filters, index 0 rounds its start, index 2 rounds its end and index 1 neither,
            // while a single chip gets both and an empty set draws none.
            val size = privoMex.filterIsInstance<RouteNameFilter>().size
            privoMex.filterIsInstance<RouteNameFilter>().forEachIndexed { index, filter ->
                Chip(
                    filter.title,
                    true,
                    {},
                    roundStart = index == 0,
                    roundEnd = index == size - 1,
                )
            }
            // The weighted spacer takes the rest of the current flow line, pushing the arrow icon
            // to the right edge.
            Spacer(Modifier.weight(1f).fillMaxHeight())
            Box(Modifier.align(Alignment.Top)) {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
            }
        }
        // Setting the flag false on dismiss collapses the menu and flips the arrow icon back in
        // the same recomposition.
        menuBoxScope.ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
        ) {
            for (filter in routeFilters) {
                RouteNameSelectableMenuItem(filter, filter.routeName)
            }
        }
    }
}
