/*
 * Builds the Compose filter panel for the meter list. Every section reads the shared
 * FilteredMetersState from LocalFilteredMetersState and sends each user choice back through
 * state.filterUpdater, so no section keeps its own copy of the selections. DropDownPanel decides
 * whether the panel appears and whether it fills the screen, then hosts FilterPanelContent.
 * FilterPanelExpanded walks the route's filter display order, or standardFilterDisplayOrder when
 * the route's order is empty, and renders one section for each block tag. Route-level data such as
 * search terms, route-name leaves and sequencing flags is read from Route and mostly captured with
 * remember, so it is computed once while the composable stays in the composition.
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
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.filters.MeterTextField
import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.common.model.SortDirection
import com.norvezo.common.model.dao.SearchType
import com.norvezo.common.model.filters.FilterBlock
import com.norvezo.common.model.filters.standardFilterDisplayOrder
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState
import com.norvezo.reader.ui.compose.SelectionMode
import app.ui.compose.Chips
import app.ui.compose.DatePicker
import components.RadioChips
import app.ui.compose.Section
import components.ToComposable
import route.options.RouteNameFilter
import route.options.ScheduledRoutePurposeFilter

@Composable
fun DropDownPanel() {
    val state = LocalFilteredMetersState.current
    // The panel is shown when the instruction panel is hidden or the filter is visible. For
    // example, instructionPanelVisible=true with isFilterVisible=false hides it, while
    // instructionPanelVisible=false shows it whatever isFilterVisible is.
    val showDropDownPanel by remember { derivedStateOf { !state.instructionPanelVisible || state.isFilterVisible } }
    val isFullScreen by remember { derivedStateOf { state.instructionPanelVisible } }

    // When the instruction panel is visible, the panel only gets here if the filter is visible,
    // and it is drawn full height because isFullScreen is then true.
    if (showDropDownPanel && (!state.instructionPanelVisible || isFullScreen)) {
        val modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
        // fillMaxHeight is added only in full-screen mode. Otherwise the surface wraps its
        // content, keeping the 8dp bottom padding and full width.
        Surface(
            modifier = (if (isFullScreen) modifier.fillMaxHeight() else modifier)
                .background(colorResource(id = R.color.filter_pane_background)),
            elevation = 24.dp,
        ) {
            // Both flags are passed down so the content can adapt its layout to the full-screen
            // and drop-down cases.
            FilterPanelContent(showDropDownPanel, isFullScreen)
        }
    }
}

@Composable
fun FilterChipSection(
    selectedFilters: Set<MeterFilter>,
    state: FilteredMetersState,
    onModifyFilterSet: (MeterFilter) -> Unit,
) {
    val filter = state.filterSet.filtersTree
    val onModifyFilterSetLambda: (MeterFilter) -> Unit = { onModifyFilterSet(it) }
    // Renders the whole filters tree as chips. Each leaf is compared against selectedFilters, and
    // taps are routed to onModifyFilterSet.
    filter.ToComposable(selectedFilters, onModifyFilterSetLambda)
}

@Composable
fun FilterPanelExpanded() {
    val state = LocalFilteredMetersState.current
    val selectedFilters = state.filterSet.selectedFilters
    // Every chip, route-name and purpose section below shares this toggle, so all of them update
    // the same filter set.
    val onModifyFilterSet: (MeterFilter) -> Unit = { state.filterUpdater.onToggleFilter(it) }
    // Because remember has no keys, the order is chosen once. An empty route order falls back to
    // the standard order.
    val currentFilterDisplayOrder = remember {
        Route.getInstance().filterDisplayOrder.takeIf { it.isNotEmpty() } ?: standardFilterDisplayOrder
    }

    // The map keys are sorted ascending and the value of each key is a block tag, so {2: chips, 1:
    // sort} renders the sort section before the chips. A null value or an unlisted tag renders
    // nothing.
    currentFilterDisplayOrder.keys.sorted().forEach { section ->
        when (currentFilterDisplayOrder[section]) {
            FilterBlock.ChipsBlock.tag ->
                FilterChipSection(selectedFilters, state, onModifyFilterSet)
            FilterBlock.RouteNameBlock.tag ->
                FilterRouteNameSection(selectedFilters, state, onModifyFilterSet)
            FilterBlock.SchedulePurpose.tag ->
                FilterSchedulePurposeSection(selectedFilters, state, onModifyFilterSet)
            FilterBlock.SearchtermsBlock.tag -> {
                val searchTerms = Route.getInstance().searchTerms
                // The search-term section is skipped entirely when the route has no search terms,
                // which leaves no empty heading.
                if (searchTerms.size > 0) {
                    SearchTermSection(state, searchTerms)
                }
            }
            FilterBlock.DueDateBlock.tag -> {
                Section(title = stringResource(R.string.schedule_due_date))
                // The date picker shows filterSet.dueDate and reports each pick to onToggleDueDate
                // rather than writing the date itself.
                DatePicker(
                    date = state.filterSet.dueDate,
                    onModifyFilterSet = { state.filterUpdater.onToggleDueDate(it) },
                    modifier = Modifier.padding(12.dp),
                    todayText = stringResource(R.string.today),
                    tomorrowText = stringResource(R.string.tomorrow),
                )
            }
            FilterBlock.TextSearchFieldsBlock.tag ->
                SearchFieldsPanel()
            FilterBlock.SortOrderBlock.tag -> SortBySection()
            null -> {
            }
            else -> {
            }
        }
    }
    // The fixed 80dp spacer after the last section leaves room at the bottom of the panel, and its
    // test tag lets UI tests find the end of the list.
    Spacer(
        modifier = Modifier
            .height(80.dp)
            .testTag("BOTTOM-SPACER")
    )
}

@Composable
fun SearchTermSection(
    state: FilteredMetersState,
    searchTerms: Set<String>
) {
    Section(title = stringResource(R.string.search_terms))
    // Any number of terms may be selected. The content lambda receives the current selected
    // strings, and each term's chip is marked against them.
    Chips(
        SelectionMode.ZeroOrMore,
        filterFlow = state.filterSet.filterStrings,
        onChipSelected = { state.filterUpdater.onToggleSearchTerm(it) },
    ) { filterTerms ->
        searchTerms.forEach { term ->
            FilterChip(it = term, filterTerms = filterTerms)
        }
    }
}

@Composable
fun SearchFieldsPanel(modifier: Modifier = Modifier) {
    val state = LocalFilteredMetersState.current
    Section(title = stringResource(R.string.search_fields))
    Chips(
        SelectionMode.ZeroOrMore,
        modifier = modifier,
        filterFlow = state.filterSet.meterTextFields,
        onChipSelected = { state.filterUpdater.onToggleSearchField(it) }
    ) {
        // One chip is offered for every MeterTextField value, whether or not the route uses it.
        MeterTextField.values().forEach { section ->
            FilterChip(it = section, filterTerms = it)
        }
    }
    // The search type has its own chip group, bound to filterSet.searchType and updated through
    // onToggleSearchType.
    RadioChips(
        filterFlow = state.filterSet.searchType,
        onChipSelected = { state.filterUpdater.onToggleSearchType(it) },
    ) {
        SearchType.values().forEach { searchType ->
            FilterChip(it = searchType, filterTerms = it)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterRouteNameSection(
    selectedFilters: Set<MeterFilter>,
    state: FilteredMetersState,
    onModifyFilterSet: (MeterFilter) -> Unit
) {
    // The route-name leaves are collected once. Changes to the filters tree after the first
    // composition are not picked up here.
    val routeNameFilters = remember {
        state.filterSet.filtersTree.leafs
            .filterIsInstance<RouteNameFilter>()
    }
    // A single route name offers no choice, so the section appears only with two or more. For
    // example, 3 names render as chips and 6 names render as a dropdown.
    if (routeNameFilters.size > 1) {
        Section(title = "Route Name")
        // Many route names are shown in a dropdown instead of chips
        if (routeNameFilters.size > 5) {
            val expanded = remember { mutableStateOf(false) }
            Box {
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = it },
                    modifier = Modifier.testTag("route-names-dropdown"),
                ) {
                    // This read-only field lists the selected route names joined with ", ", which
                    // is joinToString's default separator. It shows an empty string when none are
                    // selected.
                    TextField(
                        value = routeNameFilters.filter { it in selectedFilters }.joinToString { it.toString() },
                        onValueChange = {},
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Clicking an item toggles that filter but leaves the menu open, so several
                    // names can be picked in a row. The menu closes only on dismiss or when the
                    // anchor is tapped.
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        routeNameFilters.forEach { filter ->
                            DropdownMenuItem(onClick = { onModifyFilterSet(filter) }) {
                                // onCheckedChange is null so that the whole menu item handles the
                                // click and the checkbox only mirrors the selection.
                                Checkbox(checked = filter in selectedFilters, onCheckedChange = null)
                                Text(text = filter.toString())
                            }
                        }
                    }
                }
            }
        } else {
            // For five or fewer names the chips use selectedFilters directly as their selection
            // source.
            Chips(
                SelectionMode.ZeroOrMore,
                filterFlow = selectedFilters,
                onChipSelected = { onModifyFilterSet(it) }
            ) {
                routeNameFilters.forEach { filter ->
                    FilterChip(
                        it = filter,
                        filterTerms = it
                    )
                }
            }
        }
    }
}

@Composable
fun FilterSchedulePurposeSection(
    selectedFilters: Set<MeterFilter>,
    state: FilteredMetersState,
    onModifyFilterSet: (MeterFilter) -> Unit
) {
    val purposeFilters = remember {
        state.filterSet.filtersTree.leafs
            .filterIsInstance<ScheduledRoutePurposeFilter>()
    }
    // The heading and chips are omitted when the filters tree holds no schedule-purpose leaves.
    if (purposeFilters.isNotEmpty()) {
        Section(title = "Schedule Purpose")
        Chips(
            SelectionMode.ZeroOrMore,
            filterFlow = selectedFilters,
            onChipSelected = { onModifyFilterSet(it) },
        ) {
            purposeFilters.forEach { filter ->
                FilterChip(it = filter, filterTerms = it)
            }
        }
    }
}

@Composable
fun SortBySection() {
    val state = LocalFilteredMetersState.current
    // The property-sequence sort is offered only if at least one unfiltered route item has a
    // propertySequence other than Int.MIN_VALUE. This is checked once.
    val routeContainsProperty = remember { Route.getUnfilteredRouteItems().routeItemsArray.any { it.propertySequence != Int.MIN_VALUE } }
    // The route-sequence sort is offered only for geosequenced routes, and the flag is read once.
    val isGeoSequenced = remember { Route.getInstance().isGeosequence }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            Section(title = stringResource(R.string.sort_by))
        }
        // A fixed 90dp width keeps the sort chips the same size regardless of their label length.
        val chipModifier = Modifier.width(90.dp)
        RadioChips(
            filterFlow = state.sortOrder,
            onChipSelected = { state.filterUpdater.onToggleSortOrder(it) },
        ) {
            if (routeContainsProperty) {
                FilterChip(it = RouteItemsSortOrder.PROPERTY_SEQUENCE, filterTerms = it, modifier = chipModifier)
            }
            if (isGeoSequenced) {
                FilterChip(it = RouteItemsSortOrder.ROUTE_SEQUENCE, filterTerms = it, modifier = chipModifier)
            }
            // Distance, ID, address and user-defined sorts are always offered, after any optional
            // sequence chips.
            FilterChip(it = RouteItemsSortOrder.DISTANCE, filterTerms = it, modifier = chipModifier)
            FilterChip(it = RouteItemsSortOrder.ID, filterTerms = it, modifier = chipModifier)
            FilterChip(it = RouteItemsSortOrder.ADDRESS, filterTerms = it, modifier = chipModifier)
            FilterChip(it = RouteItemsSortOrder.USER_DEFINED, filterTerms = it, modifier = chipModifier)

        }
        // The sort direction is a separate group bound to state.sortDirection, with one chip for
        // each SortDirection value.
        RadioChips(
            filterFlow = state.sortDirection,
            onChipSelected = { state.filterUpdater.onToggleSortDirection(it) },
        ) {
            SortDirection.values().forEach { sortDirection ->
                FilterChip(it = sortDirection, filterTerms = it, modifier = chipModifier)
            }
        }
    }
}
