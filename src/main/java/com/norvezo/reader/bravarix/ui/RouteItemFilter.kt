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
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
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
import com.norvezo.reader.bravarix.viewmodel.FilterState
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
     * Exposes the filtered count as a semantics property, so tests can read the number without
     * parsing the localised plural text.
     */
    val SEM_FILTERED_COUNT = SemanticsPropertyKey<Int>("FilteredCount")

    @Composable
    fun Default(filterState: FilterState) {
        val filterDisplayOrder = filterState.filterDisplayOrder
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // These two are written inside the progress Column below and read afterwards by the
            // LinearProgressIndicator. Column's content runs inline during the same composition,
            // so the indicator sees the values collected in this pass. Moving the collection out
            // of that block, or the indicator above it, would leave the indicator at 0.
            var metersInRoute = 0
            var meterCount = 0

            // Progress Section
            Column(
                modifier = Modifier.height(60.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                metersInRoute = filterState.collectMetersInRoute().value
                meterCount = filterState.collectFilteredMetersCount().value

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(8.dp, 4.dp, 8.dp, 4.dp).fillMaxWidth()
                ) {
                    val progressMessage = when {
                        // Equal counts mean no filter narrows the list, so only the count is
                        // shown. Two empty lists (0 and 0) also take this branch. Otherwise the
                        // text reads as meterCount out of metersInRoute.
                        metersInRoute == meterCount ->
                            pluralStringResource(R.plurals.displayed_meters_count, meterCount, meterCount)
                        else ->
                            pluralStringResource(R.plurals.filtered_out_of, meterCount, meterCount, metersInRoute)
                    }

                    PrimitiveLabels.LabelSmall(
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Light),
                        fontSize = 16.sp,
                        text = progressMessage,
                        semanticsBlock = {
                            SEM_FILTERED_COUNT[this] = meterCount
                        }
                    )
                }
            }

            // The progress lambda reads the captured counts. With metersInRoute at 0 it yields 0f
            // instead of dividing by zero. Example: 30 filtered out of 120 in route gives 0.25.
            LinearProgressIndicator(
                progress = { if (metersInRoute > 0) meterCount.toFloat() / metersInRoute else 0f },
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.LightGray,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )

            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())
            ) {
                // Sections render in ascending key order, not map insertion order. A value not
                // listed here renders nothing. A value appearing under two keys renders its
                // section twice.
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

    @Composable
    fun ChipsFilterSection(filterState: FilterState) {
        // One collected set feeds every fixed-filter section, so a toggle in any section
        // recomposes them all with the same selection.
        val selectedFixedFilters by filterState.collectSelectedFixedFilterState()
        ReadFilterSection(selectedFixedFilters, filterState)

        FlowFilterSection(selectedFixedFilters, filterState)

        AlarmFilterSection(selectedFixedFilters, filterState)

        MeterFilterSection(selectedFixedFilters, filterState)

        AccountFilterSection(selectedFixedFilters, filterState)
        val selectedWirelessProtocolsState by filterState.collectSelectedWirelessProtocolState()
        // Wireless protocols keep their own selected set and toggle, apart from the fixed filters
        // above.
        WirelessProtocolSection(selectedWirelessProtocolsState, filterState)
    }

    @Composable
    fun AccountFilterSection(
        selectedFixedFilters: ImmutableSet<FixedFilter>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.account))
        FlowRow {
            FilterTypes.Account.assignedFilters.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFixedFilter(it)
                    })
            }
        }
    }

    @Composable
    fun WirelessProtocolSection(
        selectedWirelessProtocolsState: ImmutableSet<WirelessProtocol>,
        filterState: FilterState,
    ) {
        FilterLabel(stringResource(R.string.wireless_protocol))
        FlowRow {
            // One chip per WirelessProtocol entry, in declaration order, so a new entry adds a
            // chip without further changes here.
            WirelessProtocol.entries.forEach { protocol ->
                BooleanFilterChipItem(
                    selected = selectedWirelessProtocolsState.contains(protocol),
                    controlLabel = protocol.getPretty(),
                    onToggleFilter = {
                        filterState.onToggleWirelessProtocol(protocol)
                    })
            }
        }
    }

    @Composable
    fun AlarmFilterSection(
        selectedFixedFilters: ImmutableSet<FixedFilter>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.alarms))
        FlowRow {
            // Alarm chips are a by-name subset of the Meter filters; MeterFilterSection takes
            // other subsets of the same list. Chip order follows assignedFilters, not this list. A
            // name with no matching filter shows no chip.
            FilterTypes.Meter.assignedFilters.filter {
                it.name in listOf(
                    "ALARM",
                    "FRAUD",
                    "LEAK",
                    "BATTERY_LEAK"
                )
            }.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFixedFilter(it)
                    })
            }
        }
    }

    @Composable
    fun SearchTermsFilterSection(
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.search_terms))
        FlowRow {
            // Each string is both the visible chip label and the key passed to config and the
            // toggle, so changing the text changes the key being matched.
            listOf("analog", "reading").forEach {
                BooleanFilterChipItem(
                    selected = filterState.config.hasSearchTerm(it),
                    controlLabel = it,
                    onToggleFilter = {
                        filterState.toggleSearchTerm(it)
                    })
            }
        }

        FilterLabel(stringResource(R.string.text_search))
        FlowRow {
            listOf("address", "meter number", "html comment").forEach {
                BooleanFilterChipItem(
                    selected = filterState.config.hasSearchField(it),
                    controlLabel = it,
                    onToggleFilter = {
                        filterState.toggleSearchField(it)
                    })
            }
        }
        // A separate FlowRow makes these two fields always start on a new line, apart from the
        // three above.
        FlowRow {
            listOf("route name", "plain comment").forEach {
                BooleanFilterChipItem(
                    selected = filterState.config.hasSearchField(it),
                    controlLabel = it,
                    onToggleFilter = {
                        filterState.toggleSearchField(it)
                    })
            }
        }
    }

    @Composable
    fun SortOrderFilterSection(
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.sort_by))

        FlowRow {
            // Chips test and toggle sort keys one at a time. Whether several can be active at once
            // depends on toggleSortKey.
            listOf("sort priority", "due date", "reader's progress").forEach {
                BooleanFilterChipItem(
                    selected = filterState.config.hasSortKey(it),
                    controlLabel = it,
                    onToggleFilter = {
                        filterState.toggleSortKey(it)
                    })
            }
        }

        FlowRow {
            // A single chip: selected means descending. Deselected leaves whatever direction
            // config treats as the other state.
            listOf("descending").forEach {
                BooleanFilterChipItem(
                    selected = filterState.config.hasSortDirection(it),
                    controlLabel = it,
                    onToggleFilter = {
                        filterState.toggleSortDirection(it)
                    })
            }
        }

    }

    @Composable
    fun SchedulePurposeFilterSection(
        filterState: FilterState
    ) {
        // With no available purposes, neither the label nor any chip is shown.
        if (filterState.availableScheduledPurposeFilters.isNotEmpty()) {
            FilterLabel(stringResource(R.string.filter_schedule_purpose))
            val selectedPurposes = filterState.collectSelectedScheduledPurposeFilterState().value

            filterState.availableScheduledPurposeFilters.forEach { purpose ->
                Chips.TextChip(
                    label = purpose.name,
                    key = purpose.itemId.toString(),
                    selected = selectedPurposes.contains(purpose.itemId),
                    onClick = {
                        filterState.toggleScheduledPurposeFilter(purpose)
                    },
                    description = { modifier ->
                        SchedulePurpuseChip(purpose)
                    })
            }
        }
    }

    @Composable
    fun RouteNameFilterSection(
        filterState: FilterState
    ) {
        val availableRouteNames = filterState.availableRouteNames
        val selectedRouteNames by filterState.collectSelectedRouteNameState()

        // With zero or one route name there is nothing to narrow, so the whole section, label
        // included, is hidden.
        if(availableRouteNames.size > 1) {
            FilterLabel(stringResource(R.string.filter_route_name))

            val routeNamesAreChipsThreshold = 5
            // Up to 5 names are shown as a horizontally scrolling chip row. From 6 on, a dropdown
            // is used instead.
            if (!(availableRouteNames.size > routeNamesAreChipsThreshold)) {
                // Few available route names: map them to filter chips

                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    verticalAlignment = Alignment.Top,
                ) {
                    availableRouteNames.forEach { routeName ->
                        Chips.TextChip(
                            label = routeName,
                            selected = selectedRouteNames.contains(routeName),
                            onClick = {
                                filterState.toggleRouteName(routeName)
                            }
                        )
                    }
                }

            } else {
                // Many available route names: show them in a dropdown

                var expanded by remember { mutableStateOf(false) }

                Box {
                    // Tapping the anchor flips the expanded flag. The content can also set it
                    // directly through onExpandedChange.
                    ExposedDropdownMenuBox(
                        expanded = expanded,
                        onExpandedChange = { expanded = !expanded },
                        modifier = Modifier.testTag( "route-names-dropdown")
                    ) {
                        // A selection closes the menu before the new set of route names replaces
                        // the current one.
                        DropdownMenuContent(
                            expanded = expanded,
                            onExpandedChange = { expanded = it },
                            options = availableRouteNames.toList(),
                            selectedOptions = selectedRouteNames,
                            onSelect = { selection ->
                                expanded = false
                                filterState.setSelectedRouteNames(selection)
                            }
                        )
                    }
                }
            }
        }
    }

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
            val dueDate = filterState.collectDueDateState().value
            // A null due date stays null, so the field renders empty and offers setting a date.
            // Clearing goes through clearDueDate rather than setting null.
            val dueDateTime = dueDate?.let { DateTime(it) }
            DateFieldRenderer.RenderDateField(
                dueDateTime,
                { filterState.setDueDate(it) },
                { filterState.clearDueDate() }
            )
        }
    }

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

    @Composable
    fun FlowFilterSection(
        flowStateState: ImmutableSet<FixedFilter>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.flow))

        FlowRow {
            // Every Flow filter gets a chip, in assignedFilters order, with no by-name selection.
            val flowStates = FilterTypes.Flow.assignedFilters

            flowStates.forEach { flowState ->
                FixedFilterChipItem(
                    fixedFilter = flowState,
                    selectedFilters = flowStateState,
                    onToggleFilter = { filterState.toggleFixedFilter(it) })
            }
        }

    }

    @Composable
    fun MeterFilterSection(
        selectedFixedFilters: ImmutableSet<FixedFilter>,
        filterState: FilterState
    ) {
        FilterLabel("Meter")
        FlowRow {
            // Each FlowRow picks a different by-name group of the Meter filters, so each group
            // starts on its own line. A filter whose name is in none of these lists, or in the
            // alarm list, never appears in this section.
            FilterTypes.Meter.assignedFilters.filter {
                it.name in listOf(
                    "ROGUE",
                    "DAS",
                    "OUTOFRANGE"
                )
            }.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFixedFilter(it)
                    })
            }
        }
        // Spacing separates the ROGUE/DAS/OUTOFRANGE group from the communication and inventory
        // group below.
        Space.FormDelineationSpace()
        FlowRow {
            FilterTypes.Meter.assignedFilters.filter {
                it.name in listOf(
                    "COMM_FAILURES",
                    "NEW_ENTRIES",
                    "NO_ACTIVE",
                    "INVENTORY"
                )
            }.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFixedFilter(it)
                    })
            }
        }

        Space.FormDelineationSpace()
        FlowRow {
            FilterTypes.Meter.assignedFilters.filter {
                it.name in listOf(
                    "COMM_CHALLENGED"
                )
            }.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFixedFilter(it)
                    })
            }
        }
        // No spacer precedes this row, so it sits directly under the COMM_CHALLENGED row, while
        // the spacers above separate the other groups.
        FlowRow {
            FilterTypes.Meter.assignedFilters.filter {
                it.name in listOf(
                    "FRAUD_TENTATIVE"
                )
            }.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = {
                        filterState.toggleFixedFilter(it)
                    })
            }
        }
    }

    @Composable
    fun ReadFilterSection(
        selectedFixedFilters: ImmutableSet<FixedFilter>,
        filterState: FilterState
    ) {
        FilterLabel(stringResource(R.string.read))
        FlowRow {
            // Every Read filter gets a chip, in assignedFilters order.
            val readStates = FilterTypes.Read.assignedFilters

            readStates.forEach {
                FixedFilterChipItem(
                    fixedFilter = it,
                    selectedFilters = selectedFixedFilters,
                    onToggleFilter = { filterState.toggleFixedFilter(it) })
            }
        }
    }

    @Composable
    fun TextSearchFieldsSection(
        filterState: FilterState
    ) {
    }

}
