/*
 * Keeps up to `capacity` Master5 filter slots as Master5SelectionStatus entries, with an index by
 * MIU and a set of MIUs whose slots were released after a timeout. selectMeters filters the
 * candidate route items, keeps the nearest ones in the reusable selectedItems/selectedDistances
 * buffers, and passes each one to add. add picks a slot in this order: the first Available slot,
 * then a new slot at the end, then the farthest slot that canReplace allows. It also reports which
 * status it displaced. release and releaseTimedOut mark a status Available but leave it in
 * statuses, so its slot index can be reused; clear resets everything.
 */
package com.norvezo.reader.tortetix.readers.master5

import android.location.Location
import app.db.EncryptionKeyEntity
import app.db.RouteItem
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus
import com.norvezo.common.masters.master5.Master5SelectionStatus
import com.norvezo.reader.tortetix.locator.BackgroundMaster5Candidates
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MBusMiu
import org.slf4j.LoggerFactory
import kotlin.math.min

class BackgroundMaster5Selection(
    private val capacity: Int,
    private val keyResolver: suspend (RouteItem) -> EncryptionKeyEntity?,
    private val slotCount: Int,
    private val canReplace: (Master5SelectionStatus, Location, Double) -> Boolean
) {

    /**
     * A status's position in this list is its slot index. Entries are replaced in place and
     * removed only by clear, so the size grows up to capacity and never shrinks between clears.
     */
    private val statuses = ArrayList<Master5SelectionStatus>(capacity)
    /**
     * Points each MIU at its latest status. Removals first check that the entry is still that same
     * status, so a newer status for the MIU is not dropped by mistake.
     */
    private val statusByMiu = HashMap<MBusMiu, Master5SelectionStatus>(capacity)
    /**
     * MIUs that selectMeters skips. An MIU leaves this set only when add reuses its old slot, or
     * when clear runs.
     */
    private val timedOutMius = HashSet<MBusMiu>(capacity)
    /**
     * Scratch buffers of size slotCount, shared by every selectMeters call. Only the first `count`
     * entries of a call are meaningful.
     */
    private val selectedItems = arrayOfNulls<RouteItem>(slotCount)
    private val selectedDistances = DoubleArray(slotCount)

    val currentStatuses: List<Master5SelectionStatus>
        get() = statuses

    /**
     * Returns null when the item has no MBusMiu, its MIU already holds a non-Available slot, or no
     * slot can be freed.
     */
    suspend fun add(
        routeItem: RouteItem,
        location: Location,
        radiusMeters: Double
    ): BackgroundMaster5SlotChange? {
        val miu = routeItem.miu as? MBusMiu ?: return null

        val existing = statusByMiu[miu]
        // An existing Available status does not block the MIU, so it can be given a fresh slot,
        // which may differ from its old one.
        if (existing != null && existing.filterStatus != FilterStatus.Available) {
            return null
        }
        // The key is resolved before a slot is chosen, so the resolver runs even when no slot is
        // found.
        val encryptionKey = keyResolver(routeItem)

        // Released slots are reused before the list grows, which keeps slot indexes within
        // capacity.
        var slotIndex = statuses.indexOfFirst { it.filterStatus == FilterStatus.Available }

        if (slotIndex < 0) {
            if (statuses.size < capacity) {
                slotIndex = statuses.size
            } else {
                // Evict the replaceable slot whose meter is farthest from the current location
                var farthestDistance = Double.NEGATIVE_INFINITY
                var farthestIndex = -1

                for (index in statuses.indices) {
                    val candidate = statuses[index]
                    val candidateItem = candidate.routeItemEntity
                    // Statuses with no routeItemEntity have no position to measure, so they are
                    // never evicted.
                    if (candidate.filterStatus != FilterStatus.Available && candidateItem != null) {
                        if (!canReplace(candidate, location, radiusMeters)) {
                            continue
                        }
                        val distance = candidateItem.getDistanceTo(location.longitude, location.latitude)
                        // Strict comparison keeps the earliest index on ties. For example,
                        // distances 50, 80, 80 pick index 1.
                        if (distance > farthestDistance) {
                            farthestDistance = distance
                            farthestIndex = index
                        }
                    }
                }
                slotIndex = farthestIndex
            }
        }

        // This is reached when every slot is taken and canReplace rejects all of them.
        if (slotIndex < 0) {
            logger.warn("We failed to find a space in the background Master5 filter for miu ${routeItem.miuString}")
            return null
        }

        val status = Master5SelectionStatus(
            slotIndex,
            routeItem,
            miu,
            FilterStatus.Allocated,
            encryptionKey,
            if (slotIndex == statuses.size) {
                "Allocating new slot #$slotIndex"
            } else {
                "Reusing slot #$slotIndex"
            }
        )

        // This is null when appending a new slot.
        val replacedStatus = statuses.getOrNull(slotIndex)
        // remove both tests for and clears the timeout mark, so the evicted MIU can be selected
        // again later.
        val wasTimedOut = replacedStatus != null && timedOutMius.remove(replacedStatus.miu)

        if (slotIndex == statuses.size) {
            statuses.add(status)
        } else {
            // replacedStatus is non-null here, because slotIndex is below statuses.size.
            if (statusByMiu[replacedStatus!!.miu] == replacedStatus) {
                statusByMiu.remove(replacedStatus.miu)
            }
            statuses[slotIndex] = status
        }

        statusByMiu[miu] = status
        // A displaced status is reported only if it was still active (evicted) or had been
        // released by timeout. A slot that was freed normally is not reported.
        val filteredReplacedStatus = if (
            replacedStatus != null &&
            (replacedStatus.filterStatus != FilterStatus.Available || wasTimedOut)
        ) {
            replacedStatus
        } else {
            null
        }

        return BackgroundMaster5SlotChange(
            addedStatus = status,
            replacedStatus = filteredReplacedStatus
        )
    }

    fun clear(): Unit {
        statuses.clear()
        statusByMiu.clear()
        timedOutMius.clear()
        // selectedDistances is not reset, because values past `count` are never read.
        selectedItems.fill(null)
    }

    fun getByMiu(miu: MBusMiu): Master5SelectionStatus? {
        return statusByMiu[miu]
    }

    /**
     * The status stays in statuses under its slot index, where add can find it as Available.
     */
    fun release(status: Master5SelectionStatus, reason: String): Unit {
        if (statusByMiu[status.miu] == status) {
            statusByMiu.remove(status.miu)
        }
        status.setFilterStatus(FilterStatus.Available, reason)
    }

    fun releaseTimedOut(status: Master5SelectionStatus, reason: String): Unit {
        // The MIU stays excluded from selectMeters until add reuses this status's slot.
        timedOutMius.add(status.miu)
        release(status, reason)
    }

    suspend fun selectMeters(candidates: BackgroundMaster5Candidates?): BackgroundMaster5SelectionResult {
        if (candidates == null) {
            return BackgroundMaster5SelectionResult.EMPTY
        }

        val bestSelected = selectedItems
        val bestDistances = selectedDistances
        // This counts unused capacity plus slots that are free or replaceable. Example: capacity 8
        // with 5 statuses, 2 Available and 1 replaceable, gives 3 + 3 = 6, so desiredCount is
        // min(slotCount, 6).
        var availableSlots = capacity - statuses.size
        for (status in statuses) {
            if (status.filterStatus == FilterStatus.Available ||
                canReplace(status, candidates.location, candidates.radiusMeters)) {
                availableSlots += 1
            }
        }
        val desiredCount = min(slotCount, availableSlots)
        if (desiredCount <= 0) {
            return BackgroundMaster5SelectionResult.EMPTY
        }

        val addedStatuses = ArrayList<Master5SelectionStatus>(desiredCount)
        val replacedStatuses = ArrayList<Master5SelectionStatus>()
        var count = 0

        try {
            // Keep the nearest eligible meters, sorted by distance, via insertion
            for (routeItem in candidates.routeItems) {
                if (!routeItem.isMeter) continue
                val collectionMethod = CollectionMethod.fromCmid(routeItem.collectionMethod.toInt())
                if (!collectionMethod.isMaster5) {
                    continue
                }
                val miu = routeItem.miu as? MBusMiu ?: continue
                val existingStatus = statusByMiu[miu]
                if (existingStatus != null && existingStatus.filterStatus != FilterStatus.Available) {
                    continue
                }
                if (timedOutMius.contains(miu)) {
                    continue
                }

                val distance = routeItem.getDistanceTo(candidates.location.longitude, candidates.location.latitude)
                if (distance > candidates.radiusMeters) {
                    continue
                }

                // Once the buffer is full, a candidate that is not strictly nearer than the
                // current farthest is dropped, so ties keep the earlier item.
                if (count == desiredCount && distance >= bestDistances[desiredCount - 1]) {
                    continue
                }

                // When the buffer is full, the last entry is overwritten and the new item shifts
                // down into place. Example: desiredCount 3 with [10, 20, 30] and a new 15 starts
                // at index 2, moves 20 into index 2, stops at index 1 since 15 ≥ 10, and gives
                // [10, 15, 20].
                var insertIndex = if (count < desiredCount) count else desiredCount - 1
                while (insertIndex > 0 && distance < bestDistances[insertIndex - 1]) {
                    bestSelected[insertIndex] = bestSelected[insertIndex - 1]
                    bestDistances[insertIndex] = bestDistances[insertIndex - 1]
                    insertIndex -= 1
                }

                bestSelected[insertIndex] = routeItem
                bestDistances[insertIndex] = distance

                if (count < desiredCount) {
                    count += 1
                }
            }

            for (index in 0 until count) {
                val item = bestSelected[index] ?: continue
                // add can still return null, for example when no slot can be found, so fewer than
                // `count` statuses may be added.
                val change = add(item, candidates.location, candidates.radiusMeters) ?: continue
                addedStatuses.add(change.addedStatus)
                change.replacedStatus?.let { replacedStatuses.add(it) }
            }

            return BackgroundMaster5SelectionResult(
                addedStatuses,
                replacedStatuses
            )
        } finally {
            // This runs even if add throws, so the buffer does not hold on to RouteItems between
            // calls.
            for (index in 0 until count) {
                bestSelected[index] = null
            }
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(BackgroundMaster5Selection::class.java)
    }
}
