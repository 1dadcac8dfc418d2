/*
 * Builds the filter panel for the walk-by route item list in Compose. At the top is a header with
 * the count of shown meters and a progress bar of shown versus total meters. Below it is a
 * scrollable column of filter sections, drawn in the order that the filter state's display-order
 * map gives. Each section reads its current selection from FilterState and sends every chip tap,
 * date change or menu choice back through FilterState's toggle and update functions. The panel
 * therefore keeps no filter values of its own; its only local state is whether the route-name
 * dropdown is open.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R
import com.norvezo.common.filters.MeterFilter
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.ui.filter.Filters
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.primitives.DateFieldRenderer
import com.norvezo.ui.primitives.PrimitiveLabels
import kotlinx.collections.immutable.ImmutableSet
import org.joda.time.DateTime

/**
 * Filter UI sections for the walk-by route item list.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
object RouteItemFilter {
    /**
     * Semantics key that carries the filtered meter count on the header label, so the number can
     * be read from the semantics tree without parsing the localized text.
     */
    val SEM_FILTERED_COUNT = SemanticsPropertyKey<Int>("FilteredCount")

    /**
     * Lays out the fixed header and progress bar, then gives all the remaining height to the
     * scrollable list of sections.
     */
    @Composable
    fun Default(filterState: FilterState) {
        // Maps a sort key to a section name; only the keys' order matters, not their values.
        val filterDisplayOrder = filterState.filterDisplayOrder
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // These are declared outside the header column so that the progress bar below, a
            // sibling of that column, can use the counts read inside it.
            var metersInRoute = 0
            var meterCount = 0

            // Progress Section
            Column(
                modifier = Modifier.height(60.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Total meters in the route and meters left after filtering; both are
                // recomposition-aware reads from FilterState.
                metersInRoute = filterState.collectMetersInRoute().value
                meterCount = filterState.collectFilteredMetersCount().value

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(8.dp, 4.dp, 8.dp, 4.dp).fillMaxWidth()
                ) {
                    // With nothing filtered out only the count is shown. Otherwise both numbers
                    // appear; for example, 12 of 40 meters selects the filtered_out_of plural by
                    // 12 with arguments 12 and 40.
                    val progressMessage = when {
                        metersInRoute == meterCount ->
                            pluralStringResource(R.plurals.displayed_meters_count, meterCount, meterCount)
                        else ->
                            pluralStringResource(R.plurals.filtered_out_of, meterCount, meterCount, metersInRoute)
                    }

                    // The debug semantics attach meterCount under SEM_FILTERED_COUNT to this
                    // label.
                    PrimitiveLabels.LabelSmall(
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Light),
                        fontSize = 16.sp,
                        text = progressMessage,
                        debugSemanticsFunction = {
                            addSemanticsKeyValue(SEM_FILTERED_COUNT, meterCount)
                        }
                    )
                }
            }

            // The bar fills as shown over total, so 12 of 40 gives 0.3. An empty route gives 0
            // instead of dividing by zero.
            LinearProgressIndicator(
                progress = { if (metersInRoute > 0) meterCount.toFloat() / metersInRoute else 0f },
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.LightGray,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )

            // weight(1f) takes the height left under the header and bar, so only the sections
            // scroll while the counts stay in view.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())
            ) {
                // Sections render in ascending key order; for example, {2: "duedate", 1: "chips"}
                // draws the chips first and the due date second. A name not matched below draws
                // nothing, and a name listed under two keys is drawn twice.
                for (key in filterDisplayOrder.keys.sorted()) {
                    when (filterDisplayOrder[key]) {
                        "textsearchfields" -> TextSearchFieldsSection(filterState)
                        "duedate" -> DueDateFilterSection(filterState)
                        "searchterms" -> SearchTermsFilterSection(filterState)
                        "schedulepurpose" -> SchedulePurposeFilterSection(filterState)
                        "sortorder" -> SortOrderFilterSection(filterState)
                        "routename" -> RouteNameFilterSection(filterState)
                        "chips" -> ChipsFilterSection(filterState)
                    }
                }
            }
        }
    }

    /**
     * Reads the selected fixed filters once and passes the same set to the read, flow, alarm,
     * meter and account groups in that order.
     */
    @Composable
    fun ChipsFilterSection(filterState: FilterState) {
        val selectedFixedFilters by filterState.collectSelectedFixedFilterState()
        ReadFilterSection(selectedFixedFilters, filterState)

        FlowFilterSection(selectedFixedFilters, filterState)

        AlarmFilterSection(selectedFixedFilters, filterState)

        MeterFilterSection(selectedFixedFilters, filterState)

        AccountFilterSection(selectedFixedFilters, filterState)
        // Wireless protocols keep their own set of protocol id strings rather than FilterItemType
        // values, so they are read separately.
        val selectedWirelessProtocolsState by filterState.collectSelectedWirelessProtocolState()
        WirelessProtocolSection(selectedWirelessProtocolsState, filterState)
    }

    /**
     * Chips for the account filter group; a tap toggles that filter's FilterItemType in the shared
     * fixed-filter selection.
     */
    @Composable
    fun AccountFilterSection(
        selectedFixedFilters: ImmutableSet<FilterItemType>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.account))
        FlowRow {
            Filters.accountPrivoMex.assignedFilters.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFilterState(it)
                    })
            }
        }
    }

    /**
     * Chips for the wireless protocols; a tap toggles the protocol id, not a FilterItemType.
     */
    @Composable
    fun WirelessProtocolSection(
        selectedWirelessProtocolsState: Set<String>,
        filterState: FilterState,
    ) {
        // A title resource id of 0 means there is no string, so the raw protocol id becomes the
        // chip text.
        FilterLabel(stringResource(R.string.wireless_protocol))
        FlowRow {
            // One chip per wireless protocol the route offers, as (id, title string) pairs.
            filterState.availableWirelessProtocols.filterIsInstance<Pair<String, Int>>().forEach { (protocolId, titleId) ->
                BooleanFilterChipItem(
                    selected = selectedWirelessProtocolsState.contains(protocolId),
                    controlLabel = if (titleId != 0) stringResource(titleId) else protocolId,
                    onToggleFilter = {
                        filterState.toggleWirelessProtocolFilter(protocolId)
                    })
            }
        }
    }

    /**
     * Chips for the alarm filter group, selected and toggled through the shared fixed-filter set.
     */
    @Composable
    fun AlarmFilterSection(
        selectedFixedFilters: ImmutableSet<FilterItemType>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.alarms))
        FlowRow {
            // One chip per alarm filter, in the alarm group's order.
            Filters.alarmFilters.assignedFilters.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFilterState(it)
                    })
            }
        }
    }

    /**
     * Draws three groups under two headings: the route's search terms, then the text search
     * entities and the match operations.
     */
    @Composable
    fun SearchTermsFilterSection(
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.search_terms))
        FlowRow {
            // Each of the route's search terms is both the visible chip label and the key passed
            // to the toggle.
            val selectedSearchTerms = filterState.selectedSearchTerms.collectAsState().value
            filterState.availableSearchTerms.filterIsInstance<String>().forEach {
                BooleanFilterChipItem(
                    selected = selectedSearchTerms.contains(it),
                    controlLabel = it,
                    onToggleFilter = {
                        filterState.toggleSearchTerm(it)
                    })
            }
        }

        FilterLabel(stringResource(R.string.text_search))
        // One text search state feeds both rows below: the set of chosen entities and the single
        // active operation.
        val textSearch = filterState.collectTextSearchState().value
        FlowRow {
            // The entities the text search looks in.
            TextSearchEntity.entries.forEach {
                BooleanFilterChipItem(
                    selected = textSearch.textSearchEntities.contains(it),
                    controlLabel = it.name,
                    onToggleFilter = {
                        filterState.toggleTextSearchEntity(it)
                    })
            }
        }
        // A separate FlowRow makes the match operations always start on a new line, apart from
        // the entities above. Choosing the active operation again switches it off.
        FlowRow {
            // None is left out because it is the state with no operation chosen, not an option to
            // pick.
            TextSearchOperation.entries.filter { it != TextSearchOperation.None }.forEach {
                BooleanFilterChipItem(
                    selected = textSearch.textSearchOperation == it,
                    controlLabel = it.name,
                    onToggleFilter = {
                        filterState.updateTextSearchOperation(it)
                    })
            }
        }
    }

    /**
     * Two rows, sort key then direction, each showing exactly one selected chip taken from one
     * sort state.
     */
    @Composable
    fun SortOrderFilterSection(
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.sort_by))

        val sortBy = filterState.collectSortByState().value
        FlowRow {
            // One sort key is active at a time; the geographic sequence is offered only when the
            // route has one.
            SortByType.entries.filter { it != SortByType.GeoSequence || filterState.hasGeoSequence }.forEach {
                BooleanFilterChipItem(
                    selected = sortBy.sortByType == it,
                    controlLabel = it.name,
                    onToggleFilter = {
                        filterState.updateSortByType(it)
                    })
            }
        }

        FlowRow {
            // Every direction is offered whatever the sort key is.
            SortByDirection.entries.forEach {
                BooleanFilterChipItem(
                    selected = sortBy.sortByDirection == it,
                    controlLabel = it.name,
                    onToggleFilter = {
                        filterState.updateSortByDirection(it)
                    })
            }
        }

    }

    /**
     * Shows nothing, not even its heading, when the route has no schedule purposes.
     */
    @Composable
    fun SchedulePurposeFilterSection(
        filterState: FilterState
    ) {
        if (filterState.availableScheduledPurposeFilters.isNotEmpty()) {
            FilterLabel(stringResource(R.string.filter_schedule_purpose))
            val selectedPurposes = filterState.collectSelectedScheduledPurposeFilterState().value

            // Chips carry the purpose name as text but are matched and toggled by itemId, so two
            // purposes with the same name stay distinct.
            filterState.availableScheduledPurposeFilters.filterIsInstance<IdNamePairDto>().forEach { purpose ->
                Chips.TextChip(
                    text = purpose.name,
                    selected = selectedPurposes.contains(purpose.itemId),
                    onClick = {
                        filterState.toggleSchedulePurposeFilter(purpose.itemId)
                    })
            }
        }
    }

    /**
     * The route-name filter switches between a chip row and a dropdown according to how many names
     * the route has.
     */
    @Composable
    fun RouteNameFilterSection(
        filterState: FilterState
    ) {
        // Selection is kept by the route name itself, so the names serve as keys.
        val availableRouteNames = filterState.availableRouteNames.filterIsInstance<String>()
        val selectedRouteNames by filterState.collectSelectedRouteNameState()

        // With zero or one name there is nothing to narrow down, so the section is hidden.
        if(availableRouteNames.size > 1) {
            FilterLabel(stringResource(R.string.filter_route_name))

            // Up to 5 names appear as chips in a horizontally scrolling row; 6 or more switch to
            // the dropdown, since 6 is greater than the threshold.
            val routeNamesAreChipsThreshold = 5
            if (!(availableRouteNames.size > routeNamesAreChipsThreshold)) {
                // Few available route names: map them to filter chips

                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    verticalAlignment = Alignment.Top,
                ) {
                    availableRouteNames.forEach { routeName ->
                        Chips.TextChip(
                            text = routeName,
                            selected = selectedRouteNames.contains(routeName),
                            onClick = {
                                filterState.toggleRouteNameFilter(routeName)
                            }
                        )
                    }
                }

            } else {
                // Many available route names: show them in a dropdown

                var expanded by remember { mutableStateOf(false) }

                // The open or closed flag is remembered across recompositions and belongs to this
                // section only.
                Box {
                    // Tapping the anchor flips the open flag; the test tag lets UI tests find the
                    // dropdown.
                    ExposedDropdownMenuBox(
                        expanded = expanded,
                        onExpandedChange = { expanded = !expanded },
                        modifier = Modifier.testTag( "route-names-dropdown")
                    ) {
                        // A selection closes the menu and toggles that route name.
                        DropdownMenuContent(
                            expanded = expanded,
                            onExpandedChange = { expanded = it },
                            options = availableRouteNames,
                            selectedOptions = selectedRouteNames,
                            onSelect = { selection ->
                                expanded = false
                                filterState.toggleRouteNameFilter(selection)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Due-date filter with a single date field in a padded row under its heading.
     */
    @Composable
    fun DueDateFilterSection(
        filterState: FilterState
    ) {


        FilterLabel(stringResource(R.string.due_date))

        Row(modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stored due date is read each time this section recomposes.
            val dueDate = filterState.collectDueDateState().value
            // A null due date stays null, so the field renders empty and offers setting a date.
            // A chosen day filters to its end; clearing sets null.
            val dueDateTime = dueDate?.let { DateTime(it) }
            // The first callback receives the picked date; the second is the clear action, which
            // sends null to remove the filter.
            DateFieldRenderer.RenderDateField(
                dueDateTime,
                { filterState.updateDueDateForEndOfDay(it) },
                { filterState.updateDueDateForEndOfDay(null) }
            )
        }
    }

    /**
     * Shared heading for every section, in bold primary-coloured title text with 8 dp padding on
     * every side.
     */
    @Composable
    fun FilterLabel(text: String) {
        // This is a label for the filter section
        Row(modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrimitiveLabels.LabelSmall(
                color = MaterialTheme.colorScheme.primary,
                text = text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    /**
     * flowStateState is the shared set of selected fixed filters, the same set the other fixed
     * groups receive.
     */
    @Composable
    fun FlowFilterSection(
        flowStateState: ImmutableSet<FilterItemType>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.flow))

        FlowRow {
            val flowStates = Filters.flowFilters.assignedFilters

            flowStates.forEach { flowState ->
                FixedFilterChipItem(
                    fixedFilter = flowState,
                    selectedFilters = flowStateState,
                    onToggleFilter = { filterState.toggleFilterState(it) })
            }
        }

    }

    /**
     * Two rows of fixed filters under one heading, the status group first and the remaining meter
     * filters after it.
     */
    @Composable
    fun MeterFilterSection(
        selectedFixedFilters: ImmutableSet<FilterItemType>,
        filterState: FilterState
    ) {
        FilterLabel("Meter")
        FlowRow {
            // The meter status filters (new, replaced, ad hoc, existing) on their own line.
            Filters.newMeterStatusFilters.assignedFilters.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFilterState(it)
                    })
            }
        }
        // Spacing separates the status group from the other meter filters below.
        Space.FormDelineationSpace()
        // The second row lists the remaining meter filters, sharing the same selection set and
        // toggle as the status row.
        FlowRow {
            Filters.otherPrivoMex.assignedFilters.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFilterState(it)
                    })
            }
        }
    }

    /**
     * Chips for the read-status filter group, taken in the group's order.
     */
    @Composable
    fun ReadFilterSection(
        selectedFixedFilters: ImmutableSet<FilterItemType>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.read))
        FlowRow {
            val readStates = Filters.readStatusFilters.assignedFilters

            readStates.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = { filterState.toggleFilterState(it) })
            }
        }
    }

    /**
     * Runs when the display order names "textsearchfields".
     */
    @Composable
    fun TextSearchFieldsSection(
        filterState: FilterState
    ) {
    }

    /** The leaf filters of a filter group, in the group's order. */
    private val MeterFilter.assignedFilters: List<MeterFilter>
        get() = leafs.toList()

    /**
     * A chip for one fixed filter, titled by the filter's text; a filter with no walk-by filter
     * type of its key gets no chip.
     */
    @Composable
    private fun FixedFilterChipItem(
        fixedFilter: MeterFilter,
        selectedFilters: ImmutableSet<FilterItemType>,
        onToggleFilter: (FilterItemType) -> Unit,
    ) {
        // When the key does not resolve, the chip is skipped silently, so the group shows fewer
        // chips than its leaf filters.
        val filterItemType = FilterItemType.getById(fixedFilter.key) ?: return
        // A short-text id of 0 falls back to showing the filter key as the chip text.
        Chips.TextChip(
            text = if (fixedFilter.shortTextId != 0) stringResource(fixedFilter.shortTextId) else fixedFilter.key,
            selected = selectedFilters.contains(filterItemType),
            onClick = { onToggleFilter(filterItemType) },
        )
    }

    /**
     * Chip for filters whose selection is worked out by the caller rather than by looking up a
     * FilterItemType.
     */
    @Composable
    private fun BooleanFilterChipItem(
        selected: Boolean,
        controlLabel: String,
        onToggleFilter: () -> Unit,
    ) {
        // The callback is passed through as is; toggling logic lives in FilterState.
        Chips.TextChip(text = controlLabel, selected = selected, onClick = onToggleFilter)
    }

    /** The anchor (the selected route names) and the menu of route names, each checked when selected. */
    @Composable
    private fun ExposedDropdownMenuBoxScope.DropdownMenuContent(
        expanded: Boolean,
        onExpandedChange: (Boolean) -> Unit,
        options: List<String>,
        selectedOptions: Set<String>,
        onSelect: (String) -> Unit,
    ) {
        // The anchor lists the selected names in option order rather than selection order. For
        // example, options A, B, C with C and A selected shows "A, C"; with nothing selected it
        // shows the section title.
        Row(
            modifier = Modifier.menuAnchor().padding(8.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrimitiveLabels.LabelSmall(
                text = options.filter { it in selectedOptions }.joinToString(", ").ifEmpty { stringResource(R.string.filter_route_name) },
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Dismissing by tapping outside only closes the menu and changes no selection.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChange(false) }
        ) {
            // The checkbox has no change handler of its own, so a tap anywhere on the row goes
            // through onSelect, which closes the menu and toggles that name.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    trailingIcon = { Checkbox(checked = option in selectedOptions, onCheckedChange = null) },
                    onClick = { onSelect(option) }
                )
            }
        }
    }
}
