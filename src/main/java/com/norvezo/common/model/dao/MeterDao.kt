/*
 * Wraps the MeterDao2 queries for one Route, adding a mid-to-Meter cache, a serial-to-mid cache, a
 * counter for ids of newly created meters, and a raw-query builder for searches. Most members pass
 * straight to the queries. Lookups by mid or by route item go through the mid cache, whose loaders
 * build Meter objects from stored entities. saveToDb keeps the route's unfiltered route items in
 * step with a meter's replaced, deleted or miu state, amends the route item, writes the meter
 * entity, and then re-filters and re-sorts the filtered route items.
 */
package com.norvezo.common.model.dao

import app.db.MeterDao2
import app.db.MeterEntity
import app.db.RouteItem

import com.norvezo.common.filters.FilterSet
import com.norvezo.common.filters.MeterTextField
import com.norvezo.common.model.Cache
import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.route.Route

import androidx.sqlite.db.SimpleSQLiteQuery

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MeterDao(private val route: Route, private val meterQueries: MeterDao2) {
    private val midToMeterCache = Cache<Int, Meter>()
    private val serialToMidCache = Cache<String, Int>()
    /**
     * Zero means the counter has not been seeded yet, and nextNewMeterId seeds it on first use.
     * The counter is public and mutable, so setting it back to 0 forces a reseed from the
     * database.
     */
    var createdMetersMidCounter = 0

    // ------------------------- New row ID counter -----------------------------------------
    val nextNewMeterId: Int
        get() {
            // The counter is seeded from the last saved new meter id if that is at least 100000,
            // and from 100000 otherwise. For example, a stored 100007 gives next ids 100008 and
            // then 100009, while no stored id gives 100001 first.
            if (this.createdMetersMidCounter == 0) {
                val lastNewMeterId = meterQueries.lastSavedNewMeterId()
                this.createdMetersMidCounter = if (lastNewMeterId != null && lastNewMeterId >= 100000) lastNewMeterId else 100000
            }
            // The pre-increment means the returned id is above the seed value, and the counter
            // ends up holding the last id handed out.
            return ++this.createdMetersMidCounter
        }

    // ------------------------- General queries -----------------------------------------
    // Used for Debugging
    fun debugClearSpecialInstructions() { meterQueries.debugClearSpecialInstructions() }
    fun debugClearAllReplacedByMid() { meterQueries.debugClearAllReplacedByMid() }
    fun debugDeleteNewAndChangedMeters() { meterQueries.debugDeleteNewAndChangedMeters() }

    fun insertAll(newMetersToWrite: List<MeterEntity>) { meterQueries.insertAll(newMetersToWrite) }

    fun insertOrReplace(meterEntity: MeterEntity): Long = meterQueries.insertOrReplace(meterEntity)

    fun getUnuploadedMetersPaged(limit: Int, offset: Int): List<MeterEntity> = meterQueries.getUnuploadedMetersPaged(limit, offset)

    fun getMetersPaged(limit: Int, offset: Int): List<MeterEntity> = meterQueries.getMetersPaged(limit, offset)

    fun getMetersWithSkipRetainTag(pageSize: Int, offset: Int): List<Int> = meterQueries.getMetersWithSkipRetainTag(pageSize, offset)

    fun getAllForMidsAsc(oldMids: IntArray): List<MeterEntity> = meterQueries.getAllForMidsAsc(oldMids)

    val allMeterMius: List<MeterDao2.MeterMiu> get() = meterQueries.getAllMeterMius()

    val allMids: List<Int> get() = meterQueries.getAllMids()

    val bookmarkedCount: Int get() = meterQueries.getBookmarkedCount()

    val count: Int get() = meterQueries.getCountForReloadProgress()

    fun getGroupMeterIds(amrgid: Int): List<Int> = meterQueries.getGroupMeterIds(amrgid)

    fun getMidsForProximityGroupExclusive(mid: Int, proximityGroupId: Int): List<Int> = meterQueries.getMidsForMeterProximityGroup(mid, proximityGroupId)

    fun getMeterOrRenviTiaIdsMatching(searchText: String): Array<Int> = meterQueries.getMeterOrRenviTiaIdsMatching(searchText)

    // For automated tests
    fun getMeterEntityByIdForTests(mid: Int): MeterEntity? = meterQueries.getMeterById(mid)
    /**
     * The flag is written to the stored row and, if this mid has a cached Meter, to that Meter
     * too, so both copies agree. An unknown mid changes nothing.
     */
    fun setAsUploadedForTests(mid: Int, uploaded: Boolean) {
        val meter = meterQueries.getMeterById(mid)
        meter?.uploaded = uploaded
        if (meter != null) {
            meterQueries.insertOrReplace(meter)
            midToMeterCache.getCachedValue(mid)?.uploaded = uploaded
        }
    }

    val allDeletedOrReplacedMeters: List<Int> get() = meterQueries.getAllDeletedOrReplacedMeters()

    fun getCountOfMetersWithSerial(serial: String) = meterQueries.getCountOfMetersWithSerial(serial)

    // --------------------------------------------------------------------------
    fun getMidBySerial(serial: String): Int? = serialToMidCache.getOrCache(serial) { lookupMidBySerial(this, serial) }

    // --------------------------------------------------------------------------
    fun getMeterBySerial(serial: String): Meter? {
        // This skips the serial cache and queries the mid directly, then calls getMeterById, so
        // the Meter can still come from the mid cache.
        val mid = meterQueries.getMidBySerial(serial)
        return if (mid == null) null else getMeterById(mid)
    }

    // --------------------------------------------------------------------------
    fun routeContainsActiveSerial(meterSerial: String): Boolean {
        val mid = meterQueries.getMidBySerialOnActiveMeters(meterSerial)
        // Only a positive mid counts as present; null, zero or a negative mid all give false.
        return (mid == null || mid <= 0) == false
    }

    fun getCachedMeterByMid(mid: Int?): Meter? {
        // This reads only the cache and issues no query of its own.
        if (mid == null) return null
        return midToMeterCache.getCachedValue(mid)
    }

    // --------------------------------------------------------------------------
    fun getMeterById(mid: Int?): Meter? {
        // A mid of -1 is handled like null, matching the -1 check that getMeterByRouteItem applies
        // to routeItem.mid.
        if (mid == null || mid == -1) return null
        // On a load, a missing entity yields null; otherwise a Meter is built from the entity and
        // the route.
        return midToMeterCache.getOrCache(mid) { lookupMeterById(this, mid) }
    }

    /**
     * The cache key comes from midOf, which is the meter's own mid.
     */
    fun addToCache(meter: Meter) { midToMeterCache.put(midOf(meter), meter) }

    // --------------------------------------------------------------------------
    fun getMeterByRouteItem(routeItem: RouteItem): Meter? {
        val mid = routeItem.mid
        if (mid == -1) return null
        // This shares the mid-keyed cache with getMeterById. The two loaders differ only in
        // whether the route item is passed to the Meter constructor.
        return midToMeterCache.getOrCache(mid) { lookupMeterByRouteItem(this, mid, routeItem) }
    }

    // ----------------------------------------------------------------------------
    val latestReplacingOrNewMeter: Meter?
        get() = getMeterById(meterQueries.lastSavedAndNonDeletedNorReplacedNewMeterId())

    //===========================================================================================
    /**
     * Builds a raw query for the mids of meters matching the search text, filter strings and tags of the filter set.
     */
    fun getMeterSearchMids(filterSet: FilterSet): Array<Int> {
        val searchText = filterSet.searchText
        // An empty field selection means every MeterTextField is searched.
        val fieldsToSearch = if (filterSet.meterTextFields.isEmpty()) MeterTextField.all else filterSet.meterTextFields
        val searchType = filterSet.searchType
        // Filter strings are stored as comma-separated lists and tags as space-separated lists
        val selectedFilters = filterSet.filterStrings
        val selectedTags = filterSet.meterTags

        val meterMidQueryPrefix = "SELECT mid FROM meters WHERE "

        val whereClause = StringBuilder(meterMidQueryPrefix)

        val args: MutableList<String> = ArrayList()
        // first records whether any condition has been written yet. It controls where the joiners
        // go: OR between columns inside the text group, and AND between the text group, each
        // filter and each tag.
        var first = true

        // Every table column behind each selected text field adds one placeholder, all bound to
        // the same wrapped text. For example, Contains with "ab" over two columns a and b gives
        // ((meters.a LIKE ?) OR (meters.b LIKE ?)) with args %ab% and %ab%.
        if (searchText.isNotEmpty() && fieldsToSearch.isNotEmpty()) {
            whereClause.append("(")
            val textToSearch = wrapSearchText(searchType, searchText)
            for (meterTextField in fieldsToSearch) {
                for (meterTableField in meterTextField.meterTableFields) {
                    if (first) first = false else whereClause.append(" OR ")
                    // Equals compares the raw text with =, while the other types use LIKE with the
                    // wildcards added by wrapSearchText. Column names are concatenated into the
                    // SQL, but values are only ever bound as arguments.
                    if (searchType == SearchType.Equals) {
                        whereClause.append("(meters." + meterTableField + " = ?)")
                    } else {
                        whereClause.append("(meters." + meterTableField + " LIKE ?)")
                    }
                    args.add(textToSearch)
                }
            }
            whereClause.append(")")
        }

        // No support for SearchType
        for (filterString in selectedFilters) {
            // Filters are joined with AND, so a meter must carry every selected filter.
            if (first) first = false else whereClause.append(" AND ")
            // For filter "X" this matches "X", "X,...", "...,X,..." and "...,X".
            whereClause.append("(meters.filterString = ? OR meters.filterString LIKE ? OR meters.filterString LIKE ? OR meters.filterString LIKE ?)")
            args.add(filterString)
            args.add("$filterString,%") // Filter String starting the comma-separated list
            args.add("%,$filterString,%") // Filter String in the middle of the comma-separated list
            args.add("%,$filterString") // Filter String ending the comma-separated list
        }

        for (tag in selectedTags) {
            if (first) {
                first = false
            } else {
                whereClause.append(" AND ")
            }
            // For tag k, the five patterns match the strings "k", "k x", "k=1 x", "x k y" and "x
            // k=1 y".
            whereClause.append("(meters.tags = ? OR meters.tags LIKE ? OR meters.tags LIKE ? OR meters.tags LIKE ? OR meters.tags LIKE ?)")
            args.add("$tag") // The tag on its own
            args.add("$tag %") // The tag starting a space-separated list
            args.add("$tag=%") // The tag followed by '=' starting the list
            args.add("% $tag %") // The tag inside a list
            args.add("% $tag=%") // The tag followed by '=' inside a list
        }

        // When there are no text, filter or tag conditions, the clause becomes WHERE 1, which
        // selects every mid.
        if (first) whereClause.append("1")

        // Arguments are bound in the order they were added, so each append of a placeholder must
        // stay paired with its args.add calls.
        val query = SimpleSQLiteQuery(whereClause.toString(), args.toTypedArray<Any>())
        try {
            return meterQueries.getMeterMidsRawQuery(query)
        } catch (ex: Exception) {
            // Any failure is logged and yields an empty array, so a failed query looks the same to
            // callers as one with no matches.
            log.error("sql query failed", ex)
            return arrayOf()
        }
    }

    fun getMetersByIds(mids: List<Int>): List<Meter> {
        // The loader turns a list of mids into Meters with a single getMetersByIds query, and
        // midOf supplies each loaded Meter's cache key.
        return midToMeterCache.getAllOrCache(mids, { midsToLoad: List<Int> -> loadMetersByIds(this, midsToLoad) }, { midOf(it) })
    }

    fun saveToDb(meterEntity: MeterEntity, routeItemEntity: RouteItem, callback: (() -> Unit)? = null): Long {
        val unfilteredRouteItems: UnfilteredRouteItems =
            Route.getUnfilteredRouteItems()

        // The mid must be positive and equal to the route item's id. Both checks throw before any
        // route item is touched.
        if (meterEntity.mid <= 0) {
            throw Exception("Attempt to save a Meter with Id " + meterEntity.mid)
        }
        if (meterEntity.mid != routeItemEntity.id) {
            throw RuntimeException("Attempt to save a Meter " + meterEntity.mid + " and RouteItem " + routeItemEntity.id)
        }

        // The old route item is looked up by mid so the code can tell whether the meter is already
        // on the route.
        val oldRouteItem: RouteItem? =
            unfilteredRouteItems.getByMid(meterEntity.mid)
        // Only the first matching case runs, and replacement or deletion is checked first. A miu
        // change moves the item by removing it and then adding it under the new miu.
        if (meterEntity.replacedByMid > 0 || meterEntity.deleted) {
            // Meter has been replaced or deleted. Remove from route
            unfilteredRouteItems.removeRouteItem(routeItemEntity)
        } else if (oldRouteItem == null) {
            // Meter is not on the route and is not replaced. Add it to the route.
            unfilteredRouteItems.addRouteItem(routeItemEntity, meterEntity.miu)
        } else if (routeItemEntity.miuString != meterEntity.miu) {
            // Meter is on the route with an old miu. Remove it and then re-add it
            unfilteredRouteItems.removeRouteItem(routeItemEntity)
            // A miu change is detected by comparing the passed route item's miuString with the
            // entity's miu, not by looking at oldRouteItem.
            unfilteredRouteItems.addRouteItem(routeItemEntity, meterEntity.miu)
        }

        if (meterEntity.mid <= 0) {
            throw RuntimeException("Attempt to save a Meter with Id " + meterEntity.mid)
        }

        meterEntity.uploaded = false // After meter has been edited it is no longer uploaded
        // The block runs the caller's callback first and then recomputes meterFlags, so the flag
        // calculation runs after any changes the callback made to the route item.
        route.routeItemDao.amendRouteItem(routeItemEntity) {
            runSaveToDbAction(callback, routeItemEntity, this, meterEntity)
        }

        // The meter is written through route.meterDao after the route item is amended, and its row
        // id is returned.
        val rowId = route.meterDao.insertOrReplace(meterEntity)
        // The filtered list is re-filtered and re-sorted after every save, including saves that
        // changed no route membership.
        Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort)

        return rowId
    }

    private fun runSaveToDbAction(callback: (() -> Unit)?, routeItemEntity: RouteItem, meterDao: MeterDao, meterEntity: MeterEntity) {
        // Any meterFlags value the callback set is overwritten by flags computed from the meter
        // entity, the route's location types and scheduled purposes, and all bookmarks.
        callback?.invoke()
        routeItemEntity.meterFlags = Meter.getMeterFlags(
                meterDao.route.locationTypes,
                meterDao.route.scheduledRoutePurposes,
                meterDao.route.bookmarkedMeterDao.getAllBookmarks(), meterEntity)
    }

    fun saveMeterToDbAfterNewRead(meterEntity: MeterEntity, routeItemEntity: RouteItem, read: Read?) {
        // The read type, read flags and the cleared partial-read flag are set inside the saveToDb
        // callback. They are therefore in place before meterFlags is recomputed and before the
        // meter row is written.
        this.saveToDb(meterEntity, routeItemEntity) {
            // Amend the route item in the transaction
            Read.setReadTypeAndFlags(routeItemEntity, read, route)
            routeItemEntity.hasPartialRead = false
        }
    }

    fun setUploadedInCache(id: Int) {
        val cachedMeter = this.midToMeterCache.getCachedValue(id)
        // This only changes a cached false to true and never touches the database. A mid that is
        // not cached is ignored.
        if (cachedMeter != null && !cachedMeter.uploaded) {
            cachedMeter.uploaded = true
        }
    }

    fun clearCache() {
        // Only the mid cache is cleared; serial-to-mid entries are kept.
        this.midToMeterCache.clear()
    }

    private val log: Logger = LoggerFactory.getLogger(MeterDao::class.java)

    companion object {
        // For "ab", Equals gives "ab", StartsWith gives "ab%" and Contains gives "%ab%".
        private fun wrapSearchText(searchType: SearchType, searchText: String): String {
            return when (searchType) {
                SearchType.Equals -> searchText
                SearchType.StartsWith -> "$searchText%"
                SearchType.Contains -> "%$searchText%"
            }
        }

        // A null mid is passed straight to the query. A missing entity gives null instead of a
        // Meter.
        private fun lookupMeterById(meterDao: MeterDao, mid: Int?): Meter? {
            val meterEntity = meterDao.meterQueries.getMeterById(mid)
            return if (meterEntity == null) null else Meter(meterDao.route, meterEntity)
        }

        private fun lookupMeterByRouteItem(dao: MeterDao, mid: Int, routeItemEntity: RouteItem): Meter? {
            val meterEntity = dao.meterQueries.getMeterById(mid)
            return if (meterEntity == null) null else Meter(dao.route, meterEntity, routeItemEntity)
        }

        private fun lookupMidBySerial(dao: MeterDao, serial: String): Int? {
            return dao.meterQueries.getMidBySerial(serial)
        }

        private fun loadMetersByIds(dao: MeterDao, midsToLoad: List<Int>): List<Meter> {
            val meterEntities = dao.meterQueries.getMetersByIds(midsToLoad)
            return meterEntities.map { meterEntity -> Meter(dao.route, meterEntity) }
        }

        private fun midOf(meter: Meter): Int {
            return meter.mid
        }

    }
}
