/*
 * Draws a bordered flow row of chips for the route name filters among the selected filters, with a
 * dropdown trailing icon pushed to the end. It then adds an exposed dropdown menu that lists every
 * given route name filter as a selectable item. One shared expanded flag drives both the icon and
 * the menu, and dismissing the menu clears it. The menu is built in the dropdown box scope that is
 * passed in.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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

/**
 * Chips for the selected route name filters, followed by the dropdown menu
 * listing all route name filters.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
internal fun ChipsScope<MeterFilter>.FilterRouteNameChips(
    scope: ExposedDropdownMenuBoxScope,
    selectedFilters: Set<MeterFilter>,
    expanded: MutableState<Boolean>,
    routeNameFilters: List<RouteNameFilter>,
) {
    FlowRow(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .border(
                border = BorderStroke(1.dp, Color.LightGray),
                shape = RoundedCornerShape(16.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Center,
    ) {
        val filtersCount = selectedFilters.size
        // Only RouteNameFilter entries become chips here, and other selected filter types are
        // skipped.
        val routeFilters = selectedFilters.filterIsInstance<RouteNameFilter>()

        // The first and last chips get anchor flags, and with a single route filter both flags are
        // true for the same chip because 0 equals size minus 1.
        routeFilters.forEachIndexed { i, filter ->
            Chip(
                label = filter.title,
                true,
                onClick = { },
                isStartAnchor = i == 0,
                isEndAnchor = i == routeFilters.size - 1,
            )
        }
        // The weighted spacer fills the remaining row width, which pushes the icon box to the end
        // of the current line.
        Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
        Box(modifier = Modifier.align(Alignment.Top), contentAlignment = Alignment.TopStart) {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
        }
    }

    val currentScope = scope

    with(currentScope) {
        // Dismissing sets the flag to false, which closes the menu and turns the icon back on the
        // next recomposition.
        ExposedDropdownMenu(expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            content = {
                routeNameFilters.forEach {
                    // Every route name filter is listed, whether or not it is selected.
                    it.RouteNameSelectableMenuItem(it.routeName)
                }
            })
    }
}
