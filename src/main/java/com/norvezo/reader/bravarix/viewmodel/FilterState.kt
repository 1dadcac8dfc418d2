/*
 * Holds a route's meter-list filter, sort and text-search selections as state flows that Compose
 * can observe, and reruns the filter pipeline after they change. Each toggle or update method
 * writes a new immutable set or copied item into one flow and then signals one of two conflated
 * channels. The collectors started in init debounce those signals and call applyCurrentFilters.
 * That method snapshots every flow into a RouteFilterData, hands it to the FilterChangeHandler and
 * writes the returned counts back. The given scope owns both collectors, so reruns stop when it is
 * cancelled.
 */
package com.norvezo.reader.bravarix.viewmodel

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.ui.RouteFilterData
import com.norvezo.reader.bravarix.ui.SortByDirection
import com.norvezo.reader.bravarix.ui.SortByItem
import com.norvezo.reader.bravarix.ui.SortByType
import com.norvezo.reader.bravarix.ui.TextSearchEntity
import com.norvezo.reader.bravarix.ui.TextSearchItem
import com.norvezo.reader.bravarix.ui.TextSearchOperation

import kotlinx.collections.immutable.toImmutableSet

import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import org.joda.time.DateTime

/**
 * The constructor is internal, and hoistFromFilterData builds every flow from one RouteFilterData,
 * so the starting selections and the first snapshot sent to the pipeline match.
 */
class FilterState internal constructor(
    val filterDisplayOrder: Map<Int, String>,
    val filterMode: MutableStateFlow<FilterMode>,
    val availableScheduledPurposeFilters: ImmutableList<*>,
    val availableWirelessProtocols: ImmutableList<*>,
    val availableRouteNames: ImmutableList<*>,
    val availableSearchTerms: ImmutableList<*>,
    val selectedSearchTerms: MutableStateFlow<ImmutableSet<String>>,
    val hasGeoSequence: Boolean,
    private val selectedFixedFilterState: MutableStateFlow<ImmutableSet<FilterItemType>>,
    private val dueDateState: MutableStateFlow<Long?>,
    private val selectedScheduledPurposeFilterState: MutableStateFlow<PersistentSet<Int>>,
    private val selectedWirelessProtocolState: MutableStateFlow<PersistentSet<String>>,
    private val selectedRouteNamesState: MutableStateFlow<PersistentSet<String>>,
    private val textSearchState: MutableStateFlow<TextSearchItem>,
    private val sortByState: MutableStateFlow<SortByItem>,
    private val metersInRoute: MutableStateFlow<Int>,
    private val filteredMetersCount: MutableStateFlow<Int>,
    private val filterPipeline: FilterChangeHandler,
    private val scope: CoroutineScope
) {
    /**
     * A conflated channel never suspends or rejects trySend. Signals that arrive before the
     * collector takes them merge into one, so a burst of toggles leaves at most one rerun pending.
     */
    private val filterChangeChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Typed text gets its own channel so it can use a longer debounce than filter toggles while
     * still reaching the same applyCurrentFilters.
     */
    private val searchTextChannel = Channel<Unit>(Channel.CONFLATED)

    companion object {
        // The filter mode always starts as FilterCollapsedOrHidden. Only the fixed filters are
        // converted with toImmutableSet; the other sets and items are wrapped in flows as passed.
        fun hoistFromFilterData(
            metersInRoute: Int,
            filteredMetersCount: Int,
            routeFilterData: RouteFilterData,
            filterPipeline: FilterChangeHandler,
            availableScheduledPurposeFilters: ImmutableList<*>,
            availableWirelessProtocols: ImmutableList<*>,
            availableRouteNames: ImmutableList<*>,
            availableSearchTerms: ImmutableList<*>,
            scope: CoroutineScope,
            filterDisplayOrder: Map<Int, String>
        ): FilterState = FilterState(
            filterDisplayOrder = filterDisplayOrder,
            filterMode = MutableStateFlow(FilterMode.FilterCollapsedOrHidden),
            availableScheduledPurposeFilters = availableScheduledPurposeFilters,
            availableWirelessProtocols = availableWirelessProtocols,
            availableRouteNames = availableRouteNames,
            availableSearchTerms = availableSearchTerms,
            selectedSearchTerms = MutableStateFlow(routeFilterData.selectedSearchTerms),
            hasGeoSequence = routeFilterData.hasGeoSequence,
            selectedFixedFilterState = MutableStateFlow(routeFilterData.selectedFixedFilters.toImmutableSet()),
            dueDateState = MutableStateFlow(routeFilterData.dueDate),
            selectedScheduledPurposeFilterState = MutableStateFlow(routeFilterData.selectedSrpids),
            selectedWirelessProtocolState = MutableStateFlow(routeFilterData.selectedWirelessProtocols),
            selectedRouteNamesState = MutableStateFlow(routeFilterData.selectedRouteNames),
            textSearchState = MutableStateFlow(routeFilterData.textSearchItem),
            sortByState = MutableStateFlow(routeFilterData.sortByItem),
            metersInRoute = MutableStateFlow(metersInRoute),
            filteredMetersCount = MutableStateFlow(filteredMetersCount),
            filterPipeline = filterPipeline,
            scope = scope
        )
    }

    /**
     * debounce emits only after the given quiet period. For example, three toggles 100 ms apart
     * give a single pipeline run 180 ms after the last one. The two collectors run in separate
     * coroutines on the same scope.
     */
    init {
        scope.launch {
            filterChangeChannel.receiveAsFlow()
                .debounce(180)
                .collect { applyCurrentFilters() }
        }
        scope.launch {
            searchTextChannel.receiveAsFlow()
                .debounce(400)
                .collect { applyCurrentFilters() }
        }
    }

    // ===== UI / 状态收集 =====
    @Composable
    fun collectFilteredMetersCount() = filteredMetersCount.collectAsState()

    /**
     * Like the function above, each collect function must be called from a composable. It returns
     * a State that recomposes its readers whenever the flow's value changes.
     */
    @Composable
    fun collectMetersInRoute() = metersInRoute.collectAsState()

    @Composable
    fun collectFilterModeState() = filterMode.collectAsState()

    @Composable
    fun collectSortByState() = sortByState.collectAsState()

    @Composable
    fun collectTextSearchState() = textSearchState.collectAsState()

    @Composable
    fun collectDueDateState() = dueDateState.collectAsState()

    @Composable
    fun collectSelectedFixedFilterState() = selectedFixedFilterState.collectAsState()

    @Composable
    fun collectSelectedScheduledPurposeFilterState() = selectedScheduledPurposeFilterState.collectAsState()

    @Composable
    fun collectSelectedWirelessProtocolState() = selectedWirelessProtocolState.collectAsState()

    @Composable
    fun collectSelectedRouteNameState() = selectedRouteNamesState.collectAsState()

    // ===== 过滤状态变更 + 回调 pipeline =====
    fun toggleFilterState(filterItemType: FilterItemType) {
        // In a mutually exclusive group at most one item stays selected. Suppose the group holds A
        // and B with A selected. Toggling B removes A and adds B, giving {B}. Toggling B again
        // gives {}.
        if (filterItemType.filterGroupType.isMutuallyExclusive()) {
            val currentSet = this.selectedFixedFilterState.value
            val modifiedSet = currentSet.toMutableSet()
            for (existingFilter in currentSet) {
                if (existingFilter.filterGroupType == filterItemType.filterGroupType) {
                    modifiedSet.remove(existingFilter)
                }
            }
            // The check uses currentSet, the set before removal, so tapping an item that is
            // already selected leaves its group empty instead of selecting it again.
            if (!currentSet.contains(filterItemType)) {
                modifiedSet.add(filterItemType)
            }
            this.selectedFixedFilterState.value = modifiedSet.toImmutableSet()
        } else {
            // Outside exclusive groups this is a plain toggle. minus and plus build new
            // collections, and those are converted back to immutable sets.
            this.selectedFixedFilterState.value =
                if (this.selectedFixedFilterState.value.contains(filterItemType))
                    this.selectedFixedFilterState.value.minus(filterItemType).toImmutableSet()
                else
                    this.selectedFixedFilterState.value.plus(filterItemType).toImmutableSet()
        }
        // The result of trySend is ignored. With a conflated channel this signal either queues or
        // merges with one already pending.
        filterChangeChannel.trySend(Unit)
    }

    /**
     * The selected search terms are toggled on a mutable copy and published as a new immutable
     * set, so the flow gets a value that is not equal to the old one.
     */
    fun toggleSearchTerm(term: String) {
        val selected = this.selectedSearchTerms.value.toMutableSet()
        if (selected.contains(term))
            selected.remove(term)
        else
            selected.add(term)
        this.selectedSearchTerms.value = selected.toImmutableSet()
        filterChangeChannel.trySend(Unit)
    }

    /**
     * PersistentSet.add and remove return new sets and leave the stored one unchanged. The
     * assignment is what publishes the change to collectors.
     */
    fun toggleSchedulePurposeFilter(filter: Int) {
        this.selectedScheduledPurposeFilterState.value =
            if (this.selectedScheduledPurposeFilterState.value.contains(filter))
                this.selectedScheduledPurposeFilterState.value.remove(filter)
            else
                this.selectedScheduledPurposeFilterState.value.add(filter)
        filterChangeChannel.trySend(Unit)
    }

    fun toggleWirelessProtocolFilter(protocolId: String) {
        // any with equality gives the same membership answer as contains for this set.
        val contains = this.selectedWirelessProtocolState.value.any { it == protocolId }
        this.selectedWirelessProtocolState.value =
            if (contains)
                this.selectedWirelessProtocolState.value.remove(protocolId)
            else
                this.selectedWirelessProtocolState.value.add(protocolId)
        filterChangeChannel.trySend(Unit)
    }

    fun toggleRouteNameFilter(routeName: String) {
        this.selectedRouteNamesState.value =
            if (this.selectedRouteNamesState.value.contains(routeName))
                this.selectedRouteNamesState.value.remove(routeName)
            else
                this.selectedRouteNamesState.value.add(routeName)
        filterChangeChannel.trySend(Unit)
    }

    /**
     * copy keeps the current sort direction and replaces only the sort type.
     */
    fun updateSortByType(sortByType: SortByType) {
        val newValue = sortByState.value.copy(sortByType = sortByType)
        sortByState.value = newValue
        filterChangeChannel.trySend(Unit)
    }

    /**
     * copy keeps the current sort type and replaces only the direction.
     */
    fun updateSortByDirection(sortByDirection: SortByDirection) {
        val newValue = sortByState.value.copy(sortByDirection = sortByDirection)
        sortByState.value = newValue
        filterChangeChannel.trySend(Unit)
    }

    fun toggleTextSearchEntity(textSearchEntity: TextSearchEntity) {
        val textSearchEntityState = textSearchState.value
        val set = textSearchEntityState.textSearchEntities
        // This toggles one entity inside the text-search item and keeps its content and operation.
        textSearchState.value = if (set.contains(textSearchEntity)) {
            textSearchEntityState.copy(textSearchEntities = set.minus(textSearchEntity).toImmutableSet())
        } else {
            textSearchEntityState.copy(textSearchEntities = set.plus(textSearchEntity).toImmutableSet())
        }
        filterChangeChannel.trySend(Unit)
    }

    fun updateTextSearchOperation(textSearchOperation: TextSearchOperation) {
        // Choosing the operation that is already active resets it to None. Choosing a different
        // operation replaces the current one.
        val newOp = if (textSearchState.value.textSearchOperation == textSearchOperation) {
            TextSearchOperation.None
        } else {
            textSearchOperation
        }
        textSearchState.value = textSearchState.value.copy(textSearchOperation = newOp)
        filterChangeChannel.trySend(Unit)
    }

    /**
     * Changing the mode sends no signal, so opening or collapsing the filter UI never reruns the
     * pipeline.
     */
    fun updateFilterMode(newFilterMode: FilterMode) {
        this.filterMode.value = newFilterMode
    }

    /**
     * This replaces the whole set instead of toggling. An empty input clears every
     * scheduled-purpose selection.
     */
    fun updateSchedulePurposeFilter(newSchedulePurposeFilter: Set<Int>) {
        this.selectedScheduledPurposeFilterState.value = newSchedulePurposeFilter.toPersistentSet()
        filterChangeChannel.trySend(Unit)
    }

    fun updateDueDateForEndOfDay(time: DateTime?) {
        // withTime keeps the DateTime's own date and zone. A time of 08:30 on some day becomes
        // 23:59:59.999 that day and is stored as epoch milliseconds. Passing null clears the due
        // date.
        this.dueDateState.value = time?.withTime(23, 59, 59, 999)?.getMillis()
        filterChangeChannel.trySend(Unit)
    }

    /**
     * Only the content changes here. The signal goes to the 400 ms channel, so a run of keystrokes
     * triggers one pipeline run after typing pauses.
     */
    fun updateSearchText(searchText: String) {
        textSearchState.value = textSearchState.value.copy(textSearchContent = searchText)
        searchTextChannel.trySend(Unit)
    }

    /**
     * This runs the pipeline at once in a new coroutine, with no debounce. A debounced signal
     * already pending from typing can still run it again afterwards.
     */
    fun submitTextSearch() {
        scope.launch { applyCurrentFilters() }
    }

    /**
     * This reruns the pipeline with unchanged selections, through the same 180 ms debounce as a
     * filter change.
     */
    fun refresh() {
        filterChangeChannel.trySend(Unit)
    }

    /**
     * The flows are read one after another into a single snapshot. hasGeoSequence is fixed at
     * construction. A change made while onFilterChanged suspends sends its own signal, so the next
     * run picks it up.
     */
    private suspend fun applyCurrentFilters() {
        val currentData = RouteFilterData(
            selectedFixedFilters = selectedFixedFilterState.value,
            selectedSrpids = selectedScheduledPurposeFilterState.value,
            selectedWirelessProtocols = selectedWirelessProtocolState.value,
            selectedRouteNames = selectedRouteNamesState.value,
            selectedSearchTerms = selectedSearchTerms.value,
            dueDate = dueDateState.value,
            textSearchItem = textSearchState.value,
            sortByItem = sortByState.value,
            hasGeoSequence = hasGeoSequence
        )
        // 过滤管线负责算出新的计数
        val result = filterPipeline.onFilterChanged(currentData)
        // Both counts are overwritten with the pipeline's result. Readers of
        // collectFilteredMetersCount and collectMetersInRoute recompose with the new numbers.
        filteredMetersCount.value = result.filteredMeters
        metersInRoute.value = result.metersInRoute
    }
}
