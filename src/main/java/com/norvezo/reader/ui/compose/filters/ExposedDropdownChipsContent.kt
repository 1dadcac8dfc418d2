package com.norvezo.reader.ui.compose.filters

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norvezo.reader.ui.compose.Chips
import com.norvezo.reader.ui.compose.SelectionMode
import com.norvezo.reader.ui.filter.route.RouteNameFilter

/** Chips content of the exposed dropdown menu box in [FilterRouteNameSection]. */
class ExposedDropdownChipsContent(
    val selections: Set<RouteNameFilter>,
    val onChange: (Set<RouteNameFilter>) -> Unit,
    val stateHolder: MutableState<Boolean>,
    val items: List<RouteNameFilter>,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) { // Receiver is ExposedDropdownMenuBoxScope
        // Keyed on onChange, so Chips gets the same lambda across recompositions and a new one
        // only when the caller passes a different onChange.
        val onSelectionChange = remember(onChange) {
            { selection: Set<RouteNameFilter> -> onChange(selection) }
        }
        Chips(SelectionMode.ZeroOrMore, set = selections, onSelectionChanged = onSelectionChange) {
            // RouteNameFilterSection needs the dropdown box scope for its menu, which the Chips
            // content lambda does not provide on its own, and this ChipsScope for its items.
            RouteNameFilterSection(scope, selections, stateHolder, items)(this)
        }
    }
}
