/*
 * Builds the route name filter inside an exposed dropdown box. A bordered FlowRow is the menu
 * anchor and shows the current selection. The menu lists every available route name with a
 * checkbox. One shared expanded flag opens and closes the menu, and item clicks are passed to
 * filterState.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norvezo.reader.bravarix.viewmodel.FilterState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * Route name filter: an anchor row showing the selected route names and a dropdown menu
 * that lets the user toggle each available route name.
 */

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
// Scope required for `Modifier.menuAnchor()` and `ExposedDropdownMenu`.
internal fun ExposedDropdownMenuBoxScope.RouteNameFilterDropdownContent(
    selectedRouteNames: ImmutableSet<String>,
    expanded: MutableState<Boolean>,
    availableRouteNames: ImmutableList<String>,
    filterState: FilterState,
) {
  // menuAnchor comes before padding, so the anchor covers the whole padded, bordered row. It
  // relies on the ExposedDropdownMenuBoxScope receiver.
  FlowRow(
      modifier =
          Modifier.menuAnchor()
              .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 8.dp)
              .wrapContentHeight()
              .fillMaxWidth()
              .border(
                  BorderStroke(1.dp, Color.LightGray),
                  RoundedCornerShape(16.dp),
              ),
      horizontalArrangement = Arrangement.Start,
      verticalArrangement = Arrangement.Center,
  ) {
    // The row gets the same MutableState that the menu reads, so any change it makes opens or
    // closes the menu below.
    RouteNameFilterSectionRow(selectedRouteNames, expanded)
  }

  // The menu is shown only while expanded.value is true, and a dismiss request sets it to false.
  // Item clicks leave expanded unchanged, so several names can be toggled before the menu closes.
  ExposedDropdownMenu(
      expanded = expanded.value,
      onDismissRequest = { expanded.value = false },
  ) {
    // Items follow the order of availableRouteNames. Each check mark is computed from
    // selectedRouteNames at composition. For example, "R1" shows as checked only once the caller
    // passes a set that contains "R1".
    availableRouteNames.forEach { routeName ->
      MenuItemWithCheckBoxOnTheRight(
          onClick = { filterState.toggleRouteNameFilter(routeName) },
          isChecked = routeName in selectedRouteNames,
          checkBoxLabel = { RouteNameCheckBoxLabel(routeName) },
      )
    }
  }
}
