/*
 * Tracks which meters a Master5 background reader keeps driver filters for, and turns changes in
 * that set into ordered driver writes. A selection object picks meters from nearby candidates and
 * calls back into canReplace to decide whether an occupied slot may be handed over. After each
 * selection, this class builds clear or replace filter, action list and product key requests and
 * passes them one by one to the caller's writeToDriver. Every status written in one batch shares a
 * single ReadyTimer, kept in an identity map, and the allocated timeout is measured from that
 * timer. Release paths drop a status's timer together with its selection entry, and pruning after
 * each reselection keeps the map in step.
 */
package com.norvezo.reader.tortetix.readers.master5

import app.db.EncryptionKeyEntity
import app.db.RouteItem
import android.location.Location
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus
import com.norvezo.common.masters.itronwmbusdriver.FilterableModule
import com.norvezo.common.masters.itronwmbusdriver.ItronWMBusDriverServiceConnection
import com.norvezo.common.masters.itronwmbusdriver.WMBusRequestBuilder
import com.norvezo.common.masters.itronwmbusdriver.gson.Product
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey
import com.norvezo.common.masters.master5.Master5AmrModes
import com.norvezo.common.masters.master5.Master5Helper
import com.norvezo.common.masters.master5.Master5SelectionStatus
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.domain.ImmutableMids
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.locator.BackgroundMaster5Candidates
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import java.util.IdentityHashMap

class BackgroundMaster5FilterState(
    private val driverConnection: ItronWMBusDriverServiceConnection,
    private val connectionIdProvider: () -> Int,
    keyResolver: suspend (RouteItem) -> EncryptionKeyEntity?,
    maxActiveMeters: Int,
    slotCount: Int,
    private val allocatedTimeoutMillis: Long,
    private val noResponseTimeoutMillis: Long,
    private val dispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView
) {
    /**
     * Keyed by object identity, not equals, so a new status object for the same MIU never inherits
     * an older object's timer; pruneStaleStatuses removes entries whose object the selection no
     * longer holds.
     */
    private val selectionReadiness = IdentityHashMap<Master5SelectionStatus, ReadyTimer>()

    /**
     * canReplace is handed to the selection as its callback, so replacement decisions depend on
     * this class's timers and timeouts.
     */
    private val selection = BackgroundMaster5Selection(
        maxActiveMeters,
        keyResolver,
        slotCount,
        ::canReplace
    )

    val currentStatuses: List<Master5SelectionStatus>
        get() = selection.currentStatuses

    /**
     * Only selects and prunes: it writes nothing to the driver and marks nothing active, and the
     * result lists just the newly added statuses.
     */
    suspend fun selectInitialMeters(candidates: BackgroundMaster5Candidates?): List<Master5SelectionStatus> {
        val selectionResult = selection.selectMeters(candidates)
        pruneStaleStatuses()
        return selectionResult.addedStatuses
    }

    /**
     * Clears the driver's master filters and installs filters, action lists and product keys for the
     * currently selected meters. Returns the readiness marker shared by all selected statuses, or null
     * when nothing is selected.
     */
    suspend fun configureInitialFilters(
        modes: Master5AmrModes,
        masterFilterFlag: Boolean,
        acceptAllProducts: Boolean,
        actionListFlag: Boolean,
        writeToDriver: suspend (BackgroundMaster5DriverWrite) -> Unit
    ): ReadyTimer? {
        val statuses = selection.currentStatuses
        if (statuses.isEmpty()) return null

        val writes = ArrayList<BackgroundMaster5DriverWrite>()
        val clearRequest = WMBusRequestBuilder()
            .withConnectionId(connectionIdProvider())
            .clearMasterFilters()
            .build()
        // The clear request is queued first, so the driver drops every old master filter before
        // any new ones are installed.
        writes += BackgroundMaster5DriverWrite(clearRequest)

        val products = ArrayList<Product>(statuses.size)
        for (status in statuses) {
            status.asProduct()?.let { products.add(it) }
        }

        // When no status yields a product, only the clear request is written, but the timer below
        // is still registered for every status.
        if (products.isNotEmpty()) {
            addProductKeyRequests(writes, statuses)

            // Only configure action lists for modules that the route actually uses
            val usedModules = Route.getUnfilteredRouteItems().counters.getUsedCollectionMethods()
                .mapNotNull { FilterableModule.fromCollectionMethod(it) }
                .toSet()
            val actionLists = Master5Helper.createActionListMap(modes, actionListFlag)
                .filterKeys { it in usedModules }

            val builder = WMBusRequestBuilder()
                .setMasterActionsAndFilters(actionLists, products, masterFilterFlag, modes, actionListFlag)
                .withConnectionId(connectionIdProvider())
            if (acceptAllProducts) {
                builder.acceptAllProducts(true)
            }
            writes += BackgroundMaster5DriverWrite(builder.build())
        }

        // One timer is shared by the whole batch and stored before any write is sent;
        // isAllocatedExpired treats a timer whose readySince is null as not expired.
        val readiness = ReadyTimer()
        for (status in statuses) {
            selectionReadiness[status] = readiness
        }
        for (write in writes) {
            writeToDriver(write)
        }
        return readiness
    }

    suspend fun replaceFiltersForNearbyCandidates(
        candidates: BackgroundMaster5Candidates?,
        writeToDriver: suspend (BackgroundMaster5DriverWrite) -> Unit
    ) {
        // Pruning runs even when nothing was added, so timers of statuses dropped by the selection
        // do not linger.
        val selectionResult = selection.selectMeters(candidates)
        pruneStaleStatuses()
        if (selectionResult.addedStatuses.isEmpty()) return

        // Transient statuses are cleared only for meters that lost their slot, then the added ones
        // are marked active before their filters are written.
        val replacedMids = ImmutableMids.Builder(8).apply {
            selectionResult.replacedStatuses.forEach { status ->
                status.routeItemEntity?.let { add(it.mid) }
            }
        }.build()
        dispatch.clearTransientMidStatuses(replacedMids)
        markActive(selectionResult.addedStatuses)
        replaceDriverFilters(selectionResult.addedStatuses, writeToDriver)
    }

    fun clear() {
        selection.clear()
        selectionReadiness.clear()
    }

    /**
     * Clears transient statuses for every currently selected meter while leaving the selection and
     * its timers unchanged.
     */
    suspend fun clearSelectionProgress() {
        val routeMids = ImmutableMids.Builder(8).apply {
            currentStatuses.forEach { status ->
                status.routeItemEntity?.let { add(it.mid) }
            }
        }.build()
        dispatch.clearTransientMidStatuses(routeMids)
    }

    fun resolveSelectionStatus(response: CommandResponse): Master5SelectionStatus? {
        val miu = response.mBusMiu ?: return null
        val byMiu = selection.getByMiu(miu)
        // Meters of this manufacturer may answer with a secondary M-Bus address
        if (byMiu == null && miu.manufacturer.toInt() == 27209) {
            val secondaryMiu = response.secondaryMBusMiu
            if (secondaryMiu != null) {
                return selection.getByMiu(secondaryMiu)
            }
        }
        return byMiu
    }

    fun isAvailable(status: Master5SelectionStatus): Boolean =
        status.filterStatus == FilterStatus.Available

    suspend fun markActive(statuses: List<Master5SelectionStatus>) {
        val entities = ArrayList<RouteItem>(statuses.size)
        for (status in statuses) {
            status.routeItemEntity?.let { entities.add(it) }
        }
        if (entities.isNotEmpty()) {
            dispatch.dispatchEntityBatchActive(entities)
        }
    }

    fun release(status: Master5SelectionStatus, reason: String) {
        selectionReadiness.remove(status)
        selection.release(status, reason)
    }

    /**
     * A status is released only if it has an entity, is not Available, and the background read for
     * its mid has finished.
     */
    suspend fun releaseFinishedSelections() {
        currentStatuses.forEach { status ->
            val entity = status.routeItemEntity ?: return@forEach
            if (isAvailable(status)) return@forEach
            if (!bgrState.isBackgroundReadFinished(entity.mid)) return@forEach
            release(status, "Read is finished")
        }
    }

    /**
     * Available statuses are left alone; otherwise the timer is dropped, the slot is released as
     * timed out and a Master5ReadFailed failure is published for the mid.
     */
    suspend fun releaseIncompleteReadTimedOutSelection(status: Master5SelectionStatus) {
        val entity = status.routeItemEntity ?: return
        if (isAvailable(status)) return

        selectionReadiness.remove(status)
        selection.releaseTimedOut(status, "Incomplete read timeout")
        dispatch.publishMeterFailure(entity.mid, TorteTixErrorType.Master5ReadFailed)
    }

    /**
     * Selects by isAllocatedExpired, so only statuses still Allocated past allocatedTimeoutMillis
     * since their batch timer became ready are released and reported as failed.
     */
    suspend fun releaseNoResponseTimedOutSelections() {
        currentStatuses.forEach { status ->
            val entity = status.routeItemEntity ?: return@forEach
            if (!isAllocatedExpired(status)) return@forEach

            selectionReadiness.remove(status)
            selection.releaseTimedOut(status, "No response timeout")
            dispatch.publishMeterFailure(entity.mid, TorteTixErrorType.Master5ReadFailed)
        }
    }

    /**
     * Whether a selected meter may give its slot to another candidate: it is free, it has moved out of
     * range of the given location, or it has waited too long in its current filter state.
     */
    private fun canReplace(status: Master5SelectionStatus, location: Location, distance: Double): Boolean {
        // Checks run from cheapest to most specific. For example, with distance 500 and a meter
        // 620 away, the slot is replaceable whatever the meter's filter state.
        if (isAvailable(status)) return true

        // A status without a route entity is never replaceable unless it is Available.
        val entity = status.routeItemEntity ?: return false
        if (entity.getDistanceTo(location.longitude, location.latitude) > distance) return true

        // A null filter status throws here instead of being treated as replaceable.
        when (status.filterStatus ?: throw NoWhenBranchMatchedException()) {
            FilterStatus.Allocated -> return isAllocatedExpired(status)
            FilterStatus.Available -> return true
            else -> if (status.millisecondsSinceLastResponse() > noResponseTimeoutMillis) return true
        }
        return false
    }

    private fun isAllocatedExpired(status: Master5SelectionStatus): Boolean {
        if (status.filterStatus != FilterStatus.Allocated) return false

        val readiness = selectionReadiness[status] ?: return false
        val readySince = readiness.readySince() ?: return false
        // Example: readySince 10000, now 70500 and a timeout of 60000 give 60500 > 60000, so the
        // status counts as expired.
        return System.currentTimeMillis() - readySince > allocatedTimeoutMillis
    }

    private fun addProductKeyRequests(
        requests: ArrayList<BackgroundMaster5DriverWrite>,
        selectedStatuses: List<Master5SelectionStatus>
    ) {
        // Statuses are split into batches of ITRON_ADD_PRODUCTS_KEYS_BATCH_SIZE. With 600 statuses
        // the batches are 0–249, 250–499 and 500–599, giving up to three requests.
        var index = 0
        while (index < selectedStatuses.size) {
            val addProductsKeys = ArrayList<ProductKey>()
            val endExclusive = minOf(index + ITRON_ADD_PRODUCTS_KEYS_BATCH_SIZE, selectedStatuses.size)
            while (index < endExclusive) {
                selectedStatuses[index].productReadingKeys?.let { addProductsKeys.addAll(it) }
                index++
            }

            // A batch with no keys is skipped; the inner loop has already moved index past it, so
            // this continue cannot loop forever.
            if (addProductsKeys.isEmpty()) continue

            // The keys are added with the cipher from the driver connection's key exchange, and
            // the request is built with build(false).
            val request = WMBusRequestBuilder()
                .addProductsKeys(addProductsKeys, driverConnection.keyExchange.cryptoProvider.cipher)
                .withConnectionId(connectionIdProvider())
                .build(false)

            // Each key write carries true and ReconnectDriverBinding as its recovery mode, unlike
            // the filter writes.
            requests += BackgroundMaster5DriverWrite(
                request,
                true,
                ReaderRecoveryMode.ReconnectDriverBinding
            )
        }
    }

    private suspend fun replaceDriverFilters(
        statuses: List<Master5SelectionStatus>,
        writeToDriver: suspend (BackgroundMaster5DriverWrite) -> Unit
    ) {
        val writes = ArrayList<BackgroundMaster5DriverWrite>()
        addProductKeyRequests(writes, statuses)

        // Only the statuses passed in, which are the newly added ones, are sent to
        // replaceMasterFilters.
        val productFilters = statuses.map { it.asProductFilter() }
        val request = WMBusRequestBuilder()
            .replaceMasterFilters(productFilters)
            .withConnectionId(connectionIdProvider())
            .build()

        val readiness = ReadyTimer()
        for (status in statuses) {
            selectionReadiness[status] = readiness
        }
        // Key writes are sent before the filter replacement, so the keys are in place before
        // filters that refer to them.
        for (write in writes) {
            writeToDriver(write)
        }
        // The filter write carries the batch timer as its activation, tying the allocated timeout
        // to this write.
        writeToDriver(BackgroundMaster5DriverWrite(request, activation = readiness))
    }

    private fun pruneStaleStatuses() {
        val iterator = selectionReadiness.entries.iterator()
        while (iterator.hasNext()) {
            val status = iterator.next().key
            // Uses reference comparison: an entry stays only if the selection still returns that
            // exact object for its MIU.
            if (selection.getByMiu(status.miu) !== status) iterator.remove()
        }
    }

    private companion object {
        private const val ITRON_ADD_PRODUCTS_KEYS_BATCH_SIZE: Int = 250
    }
}
