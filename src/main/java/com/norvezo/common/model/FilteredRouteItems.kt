/*
 * Keeps a filtered, sorted view of a route's items and keeps it current as the source list and the
 * requested filter change. refreshData is the main path. It optionally narrows items to ids from a
 * SQL search, applies the in-memory criteria in matchesFilter, and recounts the counters. It then
 * sorts into sortedRouteItems, posts collection events and hands the result to the shared
 * provider. addRouteItem and removeRouteItem patch the arrays one item at a time, using the filter
 * stored by the last refresh. Both arrays are replaced, never changed in place, so readers holding
 * one keep a consistent snapshot.
 */
package com.norvezo.common.model

import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import app.db.RouteItem
import com.norvezo.common.filters.FilterSet
import com.norvezo.common.filters.ShakedFilterSet
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.MeterFlags
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FilteredRouteItems(
    val route: Route,
    val unfilteredRouteItems: UnfilteredRouteItems,
) : Iterable<RouteItem>, CoroutineScope {

    private val log: Logger = LoggerFactory.getLogger(FilteredRouteItems::class.java)

    // Current filter
    private var searchMids: Set<Int>? = null

    /**
     * Assigned only at the end of refreshData; incremental add and remove test items against this,
     * not against requestedFilter.
     */
    var currentFilter: ShakedFilterSet = ShakedFilterSet.empty
        private set
    private var requestedFilter: FilterSet = FilterSet()

    val filteredCounters = RouteCounters()

    var sortOrder = RouteItemsSortOrder.Sequence
        private set
    var sortDirection = SortDirection.Ascending
        private set

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    val events = MutableLiveData<CollectionEvent<RouteItem>>()

    /**
     * Kept in filter order; always swapped for a new array so unsynchronized readers never see a
     * half-built list.
     */
    @Volatile
    private var filteredRouteItems: Array<RouteItem> = emptyArray()

    @Volatile
    var sortedRouteItems : Array<RouteItem> = emptyArray()
        private set
    val filterSet get() = requestedFilter
    val filteredMeterCount get() = filteredCounters.meterCount

    init {
        // Any property change on the source, whatever its id, triggers a full refilter and resort.
        unfilteredRouteItems.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                refreshData(RefreshType.filterAndSort)
            }
        })
    }

    companion object {
        /**
         * Held in the companion, so one provider receives the sorted items of every instance.
         */
        val sortedItemsProvider = SortedRouteItemsProvider()
    }

    enum class RefreshType {
        filterAndSort,
        sortOnly
    }

    /**
     * Walks the array current at call time; a later refresh replaces the field and does not
     * disturb this iterator.
     */
    override fun iterator() = sortedRouteItems.iterator()

    /**
     * If the whole phrase matches nothing and contains spaces, each word is searched alone and the
     * results intersected; e.g. "main st" finding nothing, "main" giving {1,2,3} and "st" giving
     * {2,3,4} yields {2,3}.
     */
    private fun getSearchMids(filterSet: FilterSet): Set<Int> {
        val searchText = filterSet.searchText
        var mids: Set<Int> = route.meterDao.getMeterSearchMids(filterSet).toHashSet()
        if (mids.isEmpty() && searchText.contains(' ')) {
            // If nothing matched and the search text has spaces, search each word separately
            val splitStrings = searchText.split(' ').filter { it.isNotEmpty() }

            // Do an AND search to find which mids meet all search requirements
            for (i in splitStrings.indices) {
                val idMatchesFilter = route.meterDao.getMeterSearchMids(
                    filterSet.copy(searchText = splitStrings[i])
                ).toHashSet()

                // The first word seeds the set; later words can only shrink it.
                mids = if (i == 0) idMatchesFilter else mids.intersect(idMatchesFilter)

                // Early exit if we didn't get any results.
                if (mids.isEmpty())
                    break
            }
        }

        return mids
    }

    private fun internalSort() {
        // Sorts a copy so filteredRouteItems keeps filter order and sortedRouteItems changes in
        // one assignment.
        val items = filteredRouteItems.copyOf()
        // True means descending.
        val direction = sortDirection==SortDirection.Descending

        when (sortOrder) {
            RouteItemsSortOrder.Sequence -> sortBySequence(items, direction)
            RouteItemsSortOrder.Distance -> sortByDistance(items, direction)
            RouteItemsSortOrder.Priority -> sortByPriority(items, direction)
            RouteItemsSortOrder.GeoSequence -> sortByGeoSequence(items, direction)
            RouteItemsSortOrder.Property -> sortByPropertySequence(items, direction)
        }

        sortedRouteItems = items
    }

    @Synchronized
    fun addRouteItem(routeItemEntity: RouteItem, updateCounters: Boolean) {
        // Items that fail the last applied filter are ignored entirely, counters included.
        if (matchesFilter(routeItemEntity, currentFilter, searchMids)) {
            // Rebuilds a new array instead of appending, to keep the replace-never-mutate rule.
            filteredRouteItems = filteredRouteItems.toMutableList().apply { add(routeItemEntity) }.toTypedArray()
            internalSort()

            if (updateCounters) {
                filteredCounters.increment(routeItemEntity, 1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
            }
        }
    }

    fun applyFilters(requestedFilter: FilterSet,
                     newSortOrder: RouteItemsSortOrder = sortOrder,
                     newSortDirection: SortDirection = sortDirection) {
        // When the filter is unchanged, filtered items and counters are kept and only the sort is
        // redone; the sort defaults keep the current order.
        if (requestedFilter.contentEquals(this.requestedFilter)) {
            // Only need to sort
            this.sortOrder = newSortOrder
            this.sortDirection = newSortDirection
            refreshData(RefreshType.sortOnly)
        } else {
            this.requestedFilter = requestedFilter
            this.sortOrder = newSortOrder
            this.sortDirection = newSortDirection
            refreshData(RefreshType.filterAndSort)
        }
    }

    /**
     * Linear search by equality over filter-ordered items.
     */
    fun contains(routeItemEntity: RouteItem): Boolean = filteredRouteItems.indexOf(routeItemEntity) >= 0

    fun matchesFilter(routeItemEntity: RouteItem,
                      shakedFilterSet: ShakedFilterSet = currentFilter,
                      mids: Set<Int>? = searchMids): Boolean {

        // Replaced or deleted meters are excluded before any other test, whatever the filter.
        if (routeItemEntity.hasMeterFlag(MeterFlags.isReplaced) ||
            routeItemEntity.hasMeterFlag(MeterFlags.isDeleted))
            return false

        if (mids != null && !mids.contains(routeItemEntity.id))
            return false

        if (!shakedFilterSet.isEmpty() && !shakedFilterSet.shakedFiltersTree.matches(routeItemEntity))
            return false

        val filterSet = shakedFilterSet.filterSet
        // An empty method list places no restriction on collection method.
        if (filterSet.collectionMethodsInts.isNotEmpty() &&
            !filterSet.collectionMethodsInts.contains(routeItemEntity.collectionMethod))
            return false

        // Only meters are checked; e.g. with dueDate millis 1000, a meter with priority 1500 is
        // excluded and one with priority 1000 passes.
        if (filterSet.dueDate != null && routeItemEntity.isMeter) {
            if (routeItemEntity.priority > filterSet.dueDate.millis)
                return false
        }

        return true
    }

    @Synchronized
    fun refreshData(refreshType: RefreshType) {
        // The events are posted with postValue, so observers receive them on the main thread.
        events.postValue(CollectionEvent(CollectionEventType.CollectionChanging))

        // Built from requestedFilter even for sortOnly, and it becomes currentFilter below.
        val shakedFilterSet = ShakedFilterSet(requestedFilter)

        if (refreshType == RefreshType.filterAndSort) {
            log.debug("Filtering routeitems...")

            // Stored before filtering so the in-memory pass and later additions use the same id
            // set.
            this.searchMids = if (requestedFilter.requiresSqlQuery()) getSearchMids(requestedFilter) else null

            // Now parse in-memory criteria
            this.filteredRouteItems = unfilteredRouteItems.routeItemsArray
                .filter { matchesFilter(it, shakedFilterSet, searchMids) }
                .toTypedArray()

            filteredCounters.recount(
                filteredRouteItems,
                route.isConsumptionTooHighACriticalAlarm,
                route.isConsumptionTooLowACriticalAlarm)
        }

        log.debug("Sorting routeitems...")


        internalSort()


        // Set after sorting so later addRouteItem calls test against this filter.
        this.currentFilter = shakedFilterSet

        events.postValue(CollectionEvent(CollectionEventType.CollectionChanged))

        sortedItemsProvider.emitSortedItems(sortedRouteItems)
    }

    @Synchronized
    fun removeRouteItem(routeItemEntity: RouteItem, updateCounters: Boolean) {
        val items = filteredRouteItems
        val index = items.indexOf(routeItemEntity)
        if (index >= 0) {
            // Index comes from the captured snapshot, which the synchronized lock keeps consistent
            // with the field.
            filteredRouteItems = items.toMutableList().apply { removeAt(index) }.toTypedArray()
            internalSort()

            if (updateCounters) {
                // A count of -1 reverses the increment made when the item was added.
                filteredCounters.increment(routeItemEntity, -1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
            }
        }
    }

    fun sortBy(newSortOrder: RouteItemsSortOrder, newSortDirection: SortDirection) {
        // When the order is Distance, a call always re-sorts, even if order and direction are
        // unchanged; for other orders an identical call does nothing.
        if (newSortOrder != this.sortOrder || newSortDirection != this.sortDirection || this.sortOrder == RouteItemsSortOrder.Distance) {
            this.sortOrder = newSortOrder
            this.sortDirection = newSortDirection
            refreshData(RefreshType.sortOnly)
        }
    }
}
