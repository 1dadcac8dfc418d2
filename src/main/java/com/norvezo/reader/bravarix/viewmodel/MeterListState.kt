/*
 * Holds Compose-observable state for a route's meter list: item data keyed by mid, group data
 * keyed by gid, a TorteTixState and a scroll position. Loads run through IMeterListItemProvider on
 * background dispatchers, and results are written into the state maps on Main. Invalidations from
 * a flow are collected on Main by BravarixInvalidationCollector, and invalidateMeter and
 * invalidateRenviTia drop and reload entries. Instances come from hoist, which starts that
 * collection before returning.
 */
package com.norvezo.reader.bravarix.viewmodel

import android.location.Location

import androidx.collection.MutableIntSet
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf

import app.model.RenviTiaListItemData

import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.IntPair
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.system.TorteTixState
import com.norvezo.reader.bravarix.api.MeterListItemData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeterListState private constructor(
    // Does not perform initial data fetches
    val parentScope: CoroutineScope,
    val routeSequenceData: StateFlow<RouteSequenceData>,
    val readerLocationFlow: StateFlow<Location?>,
    val meterListItemProvider: IMeterListItemProvider,
    val invalidationFlow: Flow<DataInvalidation>,
) {
    /**
     * Entries are only added or replaced here, never removed, so a failed reload keeps the
     * previous item.
     */
    val dataMap = mutableStateMapOf<Int, MeterListItemData>()

    val groupDataMap = mutableStateMapOf<Int, RenviTiaListItemData>()

    val torteTixState = mutableStateOf(TorteTixState())

    // Mids whose single-item load is currently in flight
    private val pendingMids = MutableIntSet()

    // Scroll position and offset; clamped to the route's indices when read.
    var scrollState: IntPair = IntPair(routeSequenceData.value.activeMidPosition, 0)
        private set
        get() {
            return field.coerceIn(
                routeSequenceData.value.routeIds.indices,
                0..Int.MAX_VALUE
            )
        }

    fun applyTorteTixState(state: TorteTixState) {
        // Uses reference comparison, so passing the instance already held skips the state write,
        // while an equal but distinct instance still writes.
        if (torteTixState.value !== state) {
            torteTixState.value = state
        }
    }

    fun launchBatchLoadAroundSelectedIndex() {
        parentScope.launch {
            // The position is read inside the coroutine, so it reflects the route at run time. For
            // example, position 3 with 100 ids gives indices 0..11. An empty route gives end -1,
            // so the loop is empty.
            val index = routeSequenceData.value.activeMidPosition
            val start = (index - 8).coerceAtLeast(0)
            val end = (index + 8).coerceAtMost(routeSequenceData.value.routeIds.lastIndex)
            withContext(Dispatchers.IO) {
                val mids = buildList {
                    for (i in start..end) {
                        val mid = routeSequenceData.value.routeIds.getMid(i)
                        // A mid of -1 marks a slot with no meter and is not requested.
                        if (mid == -1) continue
                        add(mid)
                    }
                }
                val batch = meterListItemProvider.batchLoadMeterListData(
                    ImmutableIntArray.build(mids.toIntArray(), false)
                )
                // The maps are snapshot state, so they are written on Main, and null batch entries
                // are skipped.
                withContext(Dispatchers.Main) {
                    batch.forEach { if (it != null) dataMap[it.mid] = it }
                }
            }
        }
    }

    fun launchInvalidationCollection() {
        parentScope.launch(Dispatchers.Main) {
            invalidationFlow.collect(BravarixInvalidationCollector(this@MeterListState))
        }
    }

    internal fun invalidateRenviTia(invalidation: DataInvalidation.RenviTiaInvalidation) {
        // The stale group entry is dropped before the reload, so it is absent rather than outdated
        // until the new data arrives. Then every mid in allReadMids is reloaded.
        groupDataMap.remove(invalidation.gid.gid)
        loadRenviTiaListItemData(invalidation.gid.gid)
        for (mid in invalidation.gid.allReadMids) {
            loadMeterListItemData(mid)
        }
    }

    internal fun invalidateMeter(mid: Int) {
        val data = dataMap[mid]
        // The group is found through cached item data, so a meter not yet in dataMap does not
        // refresh its group.
        if (data != null && data.gid > 0) {
            groupDataMap.remove(data.gid)
            loadRenviTiaListItemData(data.gid)
        }
        loadMeterListItemData(mid)
    }

    fun loadRenviTiaListItemData(gid: Int) {
        parentScope.launch(Dispatchers.Default) {
            // A null result leaves no entry, so after an invalidation the group stays absent.
            val groupData = meterListItemProvider.loadRenviTiaListItemData(gid)
            if (groupData != null) {
                withContext(Dispatchers.Main) {
                    groupDataMap[gid] = groupData
                }
            }
        }
    }

    fun loadMeterListItemData(mid: Int) {
        // pendingMids collapses repeated requests for one mid while its load is in flight. It is
        // cleared in the Main block below.
        if (mid in pendingMids) return
        pendingMids += mid
        parentScope.launch(Dispatchers.IO) {
            // A thrown exception becomes null, so the mid is still released from pendingMids and a
            // later call can retry.
            val item = runCatching {
                meterListItemProvider.loadMeterListItemData(mid)
            }.getOrNull()
            withContext(Dispatchers.Main) {
                if (item != null) {
                    dataMap[mid] = item
                }
                pendingMids -= mid
            }
        }
    }

    fun setScrollPositionAndOffset(initialFirstVisibleItemIndex: Int, initialFirstVisibleItemScrollOffset: Int) {
        // The raw values are stored here and are clamped to the route only when scrollState is
        // read.
        this.scrollState = IntPair(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
    }

    companion object {

        fun hoist(
            parentScope: CoroutineScope,
            routeSequenceData: StateFlow<RouteSequenceData>,
            readerLocationFlow: StateFlow<Location?>,
            dataInvalidationFlow: Flow<DataInvalidation>,
            meterListItemProvider: IMeterListItemProvider,
        ) : MeterListState {
            val toReturn = MeterListState(
                parentScope,
                routeSequenceData,
                readerLocationFlow,
                meterListItemProvider,
                dataInvalidationFlow
            )
            // Only invalidation collection starts here. Batch loading waits for an explicit
            // launchBatchLoadAroundSelectedIndex call.
            toReturn.launchInvalidationCollection()
            return toReturn
        }
    }
}
