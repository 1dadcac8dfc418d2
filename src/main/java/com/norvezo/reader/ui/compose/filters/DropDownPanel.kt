/*
 * Builds the meter-list filter panel from the shared FilteredMetersState taken from
 * LocalFilteredMetersState. DropDownPanel shows a surface in every filter mode except NoFilter.
 * FilterPanelExpanded lays out sections in the order the Route gives, or in the standard order
 * when the Route gives none. Each section reports a change by assigning a new copy of
 * state.filterSet with one field replaced, or, for sorting, by setting state.sortOrder or
 * state.sortDirection, so all sections share that one state object.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.model.filters.FilterBlock
import com.norvezo.common.model.filters.getStandardFilterDisplayOrder
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState
import com.norvezo.reader.ui.compose.Chips
import com.norvezo.reader.ui.compose.DatePicker
import com.norvezo.reader.ui.compose.RadioChips
import com.norvezo.reader.ui.compose.Section
import com.norvezo.reader.ui.compose.SelectionMode
import com.norvezo.reader.ui.compose.ToComposable
import com.norvezo.reader.ui.filter.route.RouteNameFilter
import com.norvezo.reader.ui.filter.route.ScheduledRoutePurposeFilter

@Composable
fun DropDownPanel(){
    val state = LocalFilteredMetersState.current
    // Both flags are wrapped in derivedStateOf, so this panel recomposes only when the flag values
    // change. The remember has no key, so the state object captured on first composition is the
    // one read from then on. The panel shows in every filter mode but NoFilter; only the expanded
    // mode shows the filter sections under its top row.
    val isVisible = remember { derivedStateOf{ state.filterMode != FilteredMetersState.FilterMode.NoFilter } }
    val showExpanded = remember { derivedStateOf{ state.filterMode == FilteredMetersState.FilterMode.FilterExpanded } }

    if ( isVisible.value ) {
        // Padding comes before background, so the 8dp bottom gap is left unpainted. Only the
        // expanded mode stretches to full height; otherwise the surface wraps its content.
        val modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .let { if (showExpanded.value)it.fillMaxHeight()else it }
            .background(colorResource(R.color.slightly_grey))
        Surface(modifier = modifier, elevation = 24.dp) {
            // The State objects are passed rather than their values, so each flag is read wherever
            // DropDownPanelContent reads it.
            DropDownPanelContent(expandedState = isVisible, scrollableState = showExpanded)
        }
    }
}

@Composable
fun FilterChipSection(selectedFilters: Set<MeterFilter>, state: FilteredMetersState, onClick: (Set<MeterFilter>) -> Unit) {
    // The whole filters tree is rendered with the current selection, and every new selection goes
    // straight to onClick.
    val filters = state.filterSet.filtersTree
    filters.ToComposable(selectedFilters, { onClick(it) })
}

@Composable
fun FilterPanelExpanded() {

    val state = LocalFilteredMetersState.current

    val selectedFilters = state.filterSet.selectedFilters
    // Chips report the whole new selection; replacing the filter set applies and saves it.
    val onClick: (Set<MeterFilter>) -> Unit = { state.filterSet = state.filterSet.copy(selectedFilters = it) }
    // With no key, the order is read once while this panel stays composed, so later changes to the
    // Route's order are not picked up. An empty map falls back to the standard order.
    val filterDisplayOrder = remember {
        val r = Route.getInstance()
        r.filterDisplayOrder.ifEmpty { getStandardFilterDisplayOrder() }
    }

    // Keys are sorted ascending, so keys {3, 1, 2} render sequences 1, 2, 3. A tag that matches no
    // block is skipped by the else branch. A tag stored under two keys is rendered twice.
    for (seq in filterDisplayOrder.keys.sorted()) {
        val filterType = filterDisplayOrder[seq.toInt()]
        when(filterType){
            FilterBlock.ChipsBlock.tag -> {
                FilterChipSection(selectedFilters, state, onClick)
            }
            FilterBlock.RouteNameBlock.tag -> {
                FilterRouteNameSection(selectedFilters, state, onClick)
            }
            FilterBlock.SchedulePurpose.tag -> {
                FilterSchedulePurposeSection(selectedFilters, state, onClick)
            }
            FilterBlock.SearchtermsBlock.tag -> {
                // Search terms are not remembered, so they are re-read on each recomposition, and
                // the section is left out when there are none.
                val route = Route.getInstance()
                val searchterms = route.searchTerms
                if (searchterms.size > 0) {
                    SearchTermSection(state, searchterms)
                }
            }
            FilterBlock.DueDateBlock.tag -> {
                Section(stringResource(R.string.scheduledDate))
                // Picking a date replaces only dueDate in a copy of the filter set.
                DatePicker(
                    time = state.filterSet.dueDate,
                    onSelectedDateTimeChange = { state.filterSet = state.filterSet.copy(dueDate = it) },
                    modifier = Modifier.padding(12.dp),
                )
            }
            FilterBlock.TextSearchFieldsBlock.tag -> {
                SearchFieldsPanel()
            }
            FilterBlock.SortOrderBlock.tag -> {
                SortBySection()
            }
            else -> {}
        }
    }
    //finally add an invisible spacer at the bottom
    Spacer(modifier = Modifier.height(80.dp).testTag("BOTTOM-SPACER"))
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterRouteNameSection(
    selectedFilters: Set<MeterFilter>,
    state: FilteredMetersState,
    onClick: (Set<MeterFilter>) -> Unit
) {
    // The route-name leaves are captured once at first composition; later changes to the filters
    // tree do not update this list.
    val routenames = remember {
        state.filterSet.filtersTree.leafs.filterIsInstance<RouteNameFilter>()
    }
    // With zero or one route name, no section is shown. With 6 or more names a dropdown is used,
    // and with 2 to 5 names chips are used.
    if (routenames.size > 1) {
        Section("Route Name")
        if (routenames.size > 5) {
            // Open or closed state of the dropdown, kept across recompositions and set from
            // onExpandedChange.
            val expandedState: MutableState<Boolean> = remember { mutableStateOf(false) }
            Box {
                // For example, with selection {route A, purpose P}, if the dropdown reports {route
                // B}, onClick receives {P, B}.
                ExposedDropdownMenuBox(
                    expanded = expandedState.value,
                    modifier = Modifier.testTag("route-names-dropdown"),
                    onExpandedChange = { nowExpanded: Boolean -> expandedState.value = nowExpanded },
                ) {
                    // The dropdown works on the route names alone; the other selected filters are
                    // kept as they are.
                    ExposedDropdownChipsContent(
                        selectedFilters.filterIsInstance<RouteNameFilter>().toSet(),
                        { names -> onClick(selectedFilters.filterNot { it is RouteNameFilter }.union(names)) },
                        expandedState,
                        routenames
                    )(this)
                }
            }
        } else if (routenames.size <= 5) {
            // Unlike the dropdown, the chip group gets the full selection, and the set it reports
            // goes to onClick unchanged.
            Chips( selectionMode = SelectionMode.ZeroOrMore, set = selectedFilters, onSelectionChanged = { onClick(it) } ) { RouteChipsContent( routenames )(this) }
        }
    }
}

@Composable
fun FilterSchedulePurposeSection(
    selectedFilters: Set<MeterFilter>,
    state: FilteredMetersState,
    onClick: (Set<MeterFilter>) -> Unit
) {
    // Captured once, like the route names. The section appears as soon as there is one purpose,
    // while route names need at least two.
    val schedulePurposes = remember {
        state.filterSet.filtersTree.leafs.filterIsInstance<ScheduledRoutePurposeFilter>()
    }
    if (schedulePurposes.isNotEmpty()) {
        Section("Schedule Purpose")
        Chips( selectionMode = SelectionMode.ZeroOrMore, set = selectedFilters, onSelectionChanged = { onClick(it) } ) { SchedulePurposeChipsContent( schedulePurposes )(this) }
    }
}

@Composable
fun SearchFieldsPanel( modifier: Modifier = Modifier){
    val state = LocalFilteredMetersState.current
    Section(stringResource(R.string.meterTermSearchWhereLabel))
    // The chips select which meter text fields are searched, and any change replaces only
    // meterTextFields in a copy of the filter set.
    Chips( selectionMode = SelectionMode.ZeroOrMore, set = state.filterSet.meterTextFields, onSelectionChanged = { state.filterSet = state.filterSet.copy(meterTextFields = it) }, modifier = modifier) { with(ChipsContent) { invoke() } }
    // A single search type is held, and picking one replaces only searchType.
    RadioChips( value = state.filterSet.searchType, onSelectionChanged = { state.filterSet = state.filterSet.copy(searchType = it) } ) { with(RadioChipsContent) { invoke() } }
}

@Composable
fun SearchTermSection(state: FilteredMetersState, searchterms: Set<String>) {
    Section(stringResource(R.string.meterByReading))
    // The chip options come from searchterms; the chosen ones are stored as filterStrings in a
    // copy of the filter set.
    Chips( selectionMode = SelectionMode.ZeroOrMore, set = state.filterSet.filterStrings, onSelectionChanged = { state.filterSet = state.filterSet.copy(filterStrings = it) } ) { SearchTermChipsContent(searchterms)(this) }
}

@Composable
fun SortBySection() {
    val state = LocalFilteredMetersState.current
    // true when any route item carries a property sequence
    val hasSequence = remember { Route.getUnfilteredRouteItems().routeItemsArray.any { it.propertySequence != Int.MIN_VALUE } }
    // Read once; together with hasSequence it is passed to the sort-order chips.
    val isGeosequence = remember { Route.getInstance().isGeosequence() }
    val sortOrder = state.sortOrder
    val sortDirection = state.sortDirection
    // The same 90dp width modifier is given to both chip groups below.
    val modifier90Width = Modifier.width(90.dp)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Section(stringResource(R.string.sortBy))
        }
        // Sort order and direction live directly on the state, not in filterSet, so changing them
        // does not copy the filter set.
        RadioChips( value = sortOrder, onSelectionChanged = { state.sortOrder = it } ) { SortByRadioChipsContent(modifier90Width, isGeosequence, hasSequence)(this) }
        RadioChips( value = sortDirection, onSelectionChanged = { state.sortDirection = it } ) { SortDirectionRadioChipsContent(modifier90Width)(this) }
    }
}
