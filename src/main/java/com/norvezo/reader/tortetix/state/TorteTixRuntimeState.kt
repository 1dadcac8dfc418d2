/*
 * Tracks the background read progress of each candidate meter on one route and mirrors it into a
 * shared state flow. create picks the candidate mids from the route's meter items.
 * loadInitialState then seeds each candidate's phase from saved reads, active partial reads and
 * failed-read flags, and publishInitialPausedState publishes the first full snapshot. After that,
 * the mark, record and clear methods move mids between phases through setMidState, and
 * publishPendingChanges copies only the changed parts into the flow. Starting or advancing an
 * attempt, and recording a terminal failure, require Resuming or Resumed status; saved-read,
 * timeout and resync updates apply in any status.
 */
package com.norvezo.reader.tortetix.state

import androidx.collection.MutableIntLongMap
import app.db.RouteItem
import background.reading.isBroadTorteTixCandidate
import com.norvezo.common.model.route.Route
import com.norvezo.domain.ImmutableMids
import com.norvezo.domain.system.BackgroundMidFlag
import com.norvezo.domain.system.BackgroundMidPhase
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.TorteTixTerminalFailure
import com.norvezo.domain.system.BackgroundTransponderConnectionState
import com.norvezo.reader.tortetix.profile.BackgroundCandidatePolicy
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.utils.FlagUtils
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/**
 * Both lambdas are called at each use rather than captured once. A changed timeout therefore
 * applies to later eligibility checks, and the serial is looked up only when a terminal failure is
 * recorded.
 */
class TorteTixRuntimeState(
    private val mode: TorteTixMode,
    private val stateFlow: MutableStateFlow<TorteTixState>,
    private val candidateMids: ImmutableMids,
    private val candidatePolicy: BackgroundCandidatePolicy,
    private val partialReadTimeoutMillis: () -> Long,
    private val meterSerialForMid: (Int) -> String,
) {
    /**
     * Sized to the candidate count. A mid it does not track reports a none flag value, which every
     * mutator checks so that such mids are ignored.
     */
    private val midStates = TorteTixMidState(candidateMids.size)
    /**
     * Keyed by transponder type. A LinkedHashMap keeps first-insertion order even when a value is
     * replaced, so the published list keeps a stable order.
     */
    private val transponderConnections = LinkedHashMap<Any, BackgroundTransponderConnectionState>()

    val status: TorteTixStatus
        get() = stateFlow.value.status

    /**
     * Resuming counts as resumed, so attempts may start before the status reaches Resumed.
     */
    val isResumed: Boolean
        get() {
            val status = stateFlow.value.status
            return status == TorteTixStatus.Resumed ||
                    status == TorteTixStatus.Resuming
        }

    /**
     * Suspended also accepts results, so reads already under way when suspending can still be
     * recorded.
     */
    fun acceptsInFlightResults(): Boolean =
        isResumed || stateFlow.value.status == TorteTixStatus.Suspended

    /**
     * Returns at once if the current status already matches; otherwise it suspends until the flow
     * emits Resuming or Resumed.
     */
    suspend fun awaitResumed() {
        stateFlow.first {
            it.status == TorteTixStatus.Resumed || it.status == TorteTixStatus.Resuming
        }
    }

    /**
     * Must run on a worker thread. The active partial reads are loaded on the IO write dispatcher,
     * and the route items are then scanned on the caller's thread.
     */
    suspend fun loadInitialState(route: Route) {
        BackgroundDispatchers.requireWorkerThread()
        val activePartialReadCapturedAtByMid = withContext(BackgroundDispatchers.ioWriteDispatcher) {
            val activePartialReads = MutableIntLongMap(candidateMids.size)
            for (partialRead in route.partialReadDao.getActiveForMids(candidateMids.toIntArray())) {
                activePartialReads[partialRead.mid] = partialRead.capturedAtMillis
            }
            activePartialReads
        }
        val nowMillis = System.currentTimeMillis()
        val partialReadTimeout = partialReadTimeoutMillis()
        for (routeItem in route.unfilteredRouteItems.routeItemsArray) {
            val mid = routeItem.mid
            if (candidateMids.doesNotContain(mid)) continue
            // Long.MIN_VALUE marks a mid with no active partial read.
            val capturedAtMillis = activePartialReadCapturedAtByMid.getOrDefault(mid, Long.MIN_VALUE)
            // Precedence is: already read, then a fresh partial read, then a failed-read flag,
            // then available. An item that is both read and failed is therefore seeded as read.
            val flags = when {
                isAlreadyRead(routeItem, candidatePolicy) -> BackgroundMidFlag.readSaved()
                // Example: with a timeout of 600000 and now at 1000000, a capture at 500000 is
                // still fresh because it is at or after 400000. A capture at 300000 falls through
                // to the failed or available checks.
                capturedAtMillis != Long.MIN_VALUE && capturedAtMillis >= nowMillis - partialReadTimeout -> BackgroundMidFlag.partialReadSaved()
                FlagUtils.hasFlag(routeItem.readFlags, ReadFlags.isFailedRead) ->
                    BackgroundMidFlag.failed(isTerminal = false, isEncryptionFailure = false)
                else -> BackgroundMidFlag.available()
            }
            // A partial read keeps its capture time, so its timeout counts from the capture and
            // not from load time.
            midStates.seedMidState(
                mid = mid,
                flagsValue = flags,
                phaseEnteredAtMsValue = when {
                    BackgroundMidFlag.isAvailable(flags) -> 0L
                    !BackgroundMidFlag.isPartialReadSaved(flags) -> nowMillis
                    else -> capturedAtMillis
                },
            )
        }
    }

    /**
     * Pending changes from seeding are cleared first, so the next publishPendingChanges does not
     * republish them. This call writes the whole snapshot, including mode, candidates and
     * connections, with Paused status.
     */
    internal fun publishInitialPausedState() {
        val current = stateFlow.value
        midStates.clearPendingChanges()
        stateFlow.value = current.copy(
            status = TorteTixStatus.Paused,
            mode = mode,
            candidateMids = candidateMids,
            midFlags = midStates.toFlags(),
            terminalFailures = buildTerminalFailures(),
            transponderConnections = transponderConnections.values.toImmutableList(),
        )
    }

    /**
     * Only Active and FrameReceived mids are reset. Saved, pending and failed mids are kept, and a
     * single publish covers the whole batch.
     */
    internal fun clearMidReadProgress() {
        midStates.forEachMid { mid, flags ->
            if (BackgroundMidFlag.isActive(flags) || BackgroundMidFlag.isFrameReceived(flags)) {
                setMidStateQuietly(mid, BackgroundMidFlag.available())
            }
        }
        publishPendingChanges()
    }

    internal fun clearAllTransientMidStatuses() {
        midStates.forEachMid { mid, flags ->
            if (BackgroundMidFlag.isTransient(flags)) {
                setMidStateQuietly(mid, BackgroundMidFlag.available())
            }
        }
        publishPendingChanges()
    }

    /**
     * Mids outside the candidates are skipped. One publish covers all the mids given.
     */
    internal fun clearTransientMidStatuses(mids: ImmutableMids) {
        mids.mids.forEach { mid ->
            val flags = midStates.flagsFor(mid)
            if (BackgroundMidFlag.isNone(flags)) return@forEach
            if (BackgroundMidFlag.isTransient(flags)) {
                setMidStateQuietly(mid, BackgroundMidFlag.available())
            }
        }
        publishPendingChanges()
    }

    internal fun setStatus(status: TorteTixStatus) {
        // Returns the same instance when the status is unchanged, so no copy is made.
        stateFlow.update {
            if (it.status == status) it else it.copy(status = status)
        }
    }

    fun canAttemptBackgroundRead(mid: Int): Boolean =
        isResumed && isEligibleForAttempt(mid, midStates.flagsFor(mid))

    /**
     * Active is eligible, so a mid already being attempted can be marked active again. A partial
     * read becomes eligible once its phase timestamp is at least one timeout old. Example: timeout
     * 600000, now 1000000, entered at 400000: 400000 <= 400000, so it is eligible.
     */
    private fun isEligibleForAttempt(mid: Int, flags: Int): Boolean {
        return when (BackgroundMidFlag.phase(flags)) {
            null -> false
            BackgroundMidPhase.Failed -> !BackgroundMidFlag.isTerminalFailed(flags)
            BackgroundMidPhase.PartialReadSaved -> midStates.phaseEnteredAt(mid) <=
                    System.currentTimeMillis() - partialReadTimeoutMillis()
            BackgroundMidPhase.Available,
            BackgroundMidPhase.Active,
            -> true
            BackgroundMidPhase.ReadSaved,
            BackgroundMidPhase.FrameReceived,
            BackgroundMidPhase.SaveReadPending,
            -> false
        }
    }

    /**
     * For a partial read this is the exact complement of eligibility. A timestamp newer than the
     * cutoff means it is still waiting and counts as finished. A non-terminal failure is not
     * finished because it can be retried.
     */
    fun isBackgroundReadFinished(mid: Int): Boolean {
        val flags = midStates.flagsFor(mid)
        return when (BackgroundMidFlag.phase(flags)) {
            null -> false
            BackgroundMidPhase.Failed -> BackgroundMidFlag.isTerminalFailed(flags)
            BackgroundMidPhase.PartialReadSaved -> midStates.phaseEnteredAt(mid) >
                    System.currentTimeMillis() - partialReadTimeoutMillis()
            BackgroundMidPhase.ReadSaved -> true
            BackgroundMidPhase.Available,
            BackgroundMidPhase.Active,
            BackgroundMidPhase.FrameReceived,
            BackgroundMidPhase.SaveReadPending,
            -> false
        }
    }

    /**
     * One timestamp is shared by the whole batch. A mid that is already Active gets its timestamp
     * reset to now, because setMidState counts a new timestamp as a change.
     */
    internal fun markActive(routeItems: List<RouteItem>) {
        if (!isResumed) return
        val now = System.currentTimeMillis()
        for (routeItem in routeItems) {
            val mid = routeItem.mid
            val flags = midStates.flagsFor(mid)
            if (BackgroundMidFlag.isNone(flags)) continue
            if (!isEligibleForAttempt(mid, flags)) continue
            setMidStateQuietly(mid, BackgroundMidFlag.active(), now)
        }
        publishPendingChanges()
    }

    internal fun markFrameReceived(mid: Int) {
        if (!isResumed) return
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags)) return
        if (!isEligibleForAttempt(mid, flags)) return
        updateMidState(mid, BackgroundMidFlag.frameReceived())
    }

    /**
     * Returns true only when the state actually changed. A second call for the same mid finds
     * SaveReadPending and returns false, so only one caller claims the save.
     */
    internal fun markSaveReadPending(mid: Int): Boolean {
        if (!isResumed) return false
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags)) return false
        return when (BackgroundMidFlag.phase(flags)) {
            BackgroundMidPhase.Failed,
            BackgroundMidPhase.Available,
            BackgroundMidPhase.Active,
            BackgroundMidPhase.FrameReceived,
            -> updateMidState(mid, BackgroundMidFlag.saveReadPending())
            BackgroundMidPhase.PartialReadSaved,
            BackgroundMidPhase.ReadSaved,
            BackgroundMidPhase.SaveReadPending,
            null,
            -> false
        }
    }

    /**
     * Undoes a pending save. The mid returns to ReadSaved if the current route item already counts
     * as read, and to Available otherwise, including when the item is not found.
     */
    internal fun releaseDiscardedPartialRead(mid: Int) {
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags) || !BackgroundMidFlag.isSaveReadPending(flags)) return
        val routeItem = Route.getInstance().unfilteredRouteItems.getByMid(mid)
        val nextFlags = if (routeItem != null && isAlreadyRead(routeItem, candidatePolicy)) {
            BackgroundMidFlag.readSaved()
        } else {
            BackgroundMidFlag.available()
        }
        updateMidState(mid, nextFlags)
    }

    /**
     * Refuses when a partial or full save is already recorded, so a full read is never downgraded
     * to partial.
     */
    internal fun markPartialReadSaved(mid: Int): Boolean {
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags)) return false
        if (BackgroundMidFlag.isPartialReadSaved(flags) || BackgroundMidFlag.isReadSaved(flags)) return false
        return updateMidState(mid, BackgroundMidFlag.partialReadSaved())
    }

    /**
     * Only a PartialReadSaved mid goes back to Available, with its timestamp reset to 0.
     */
    internal fun markPartialReadTimedOut(mid: Int): Boolean {
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags) || !BackgroundMidFlag.isPartialReadSaved(flags)) return false
        return updateMidState(mid, BackgroundMidFlag.available())
    }

    internal fun markReadSaved(mid: Int): Boolean {
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags)) return false
        if (BackgroundMidFlag.isReadSaved(flags)) return false
        return updateMidState(mid, BackgroundMidFlag.readSaved())
    }

    /**
     * Pending saves are left alone so that an in-flight save is not overwritten. A partial read is
     * kept while the DAO still reports it active; that lookup runs on the caller's thread.
     */
    internal fun resyncReadState(mid: Int) {
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags) || BackgroundMidFlag.isSaveReadPending(flags)) return
        val route = Route.getInstance()
        if (BackgroundMidFlag.isPartialReadSaved(flags) && route.partialReadDao.getActiveByMid(mid) != null) return
        val routeItem = route.unfilteredRouteItems.getByMid(mid) ?: return
        // If the route item counts as read, the mid becomes ReadSaved. If the mid claims a saved
        // read that the route no longer shows, it reverts to Available. Every other case is left
        // unchanged.
        when {
            isAlreadyRead(routeItem, candidatePolicy) ->
                updateMidState(mid, BackgroundMidFlag.readSaved())
            BackgroundMidFlag.isReadSaved(flags) || BackgroundMidFlag.isPartialReadSaved(flags) ->
                updateMidState(mid, BackgroundMidFlag.available())
        }
    }

    /**
     * Terminal failures, saved reads and saved partial reads are never overwritten. Non-terminal
     * failures are recorded in any status without a serial.
     */
    internal fun recordMeterFailure(mid: Int, errorType: TorteTixErrorType) {
        val flags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(flags)) return
        when (BackgroundMidFlag.phase(flags)) {
            BackgroundMidPhase.Failed -> {
                if (BackgroundMidFlag.isTerminalFailed(flags)) return
            }
            BackgroundMidPhase.Available,
            BackgroundMidPhase.Active,
            BackgroundMidPhase.FrameReceived,
            BackgroundMidPhase.SaveReadPending,
            -> Unit
            null,
            BackgroundMidPhase.PartialReadSaved,
            BackgroundMidPhase.ReadSaved,
            -> return
        }
        if (!errorType.isTerminal) {
            updateMidState(
                mid = mid,
                flags = BackgroundMidFlag.failed(
                    isTerminal = errorType.isTerminal,
                    isEncryptionFailure = errorType.isEncryptionFailure,
                ),
                phaseEnteredAt = System.currentTimeMillis(),
                errorType = errorType,
            )
            return
        }
        // From here the failure is terminal. It is recorded only while resumed, and carries a
        // serial for the published terminal-failure list.
        if (!isResumed) return
        val now = System.currentTimeMillis()
        // If the serial lookup throws, a warning is logged and an empty serial is stored instead,
        // so recording the failure still goes ahead.
        val serial = runCatching { meterSerialForMid(mid) }.onFailure { e ->
            log.warn("Failed to resolve meter serial for mid={}", mid, e)
        }.getOrDefault("")
        // Calls setMidState directly because updateMidState always passes a null serial.
        setMidState(
            mid = mid,
            flags = BackgroundMidFlag.failed(
                isTerminal = errorType.isTerminal,
                isEncryptionFailure = errorType.isEncryptionFailure,
            ),
            phaseEnteredAt = now,
            errorType = errorType,
            failureSerial = serial,
        )
        publishPendingChanges()
    }

    internal fun setTransponderConnection(connection: BackgroundTransponderConnectionState) {
        // Returns early on an equal value, so no new state is emitted. The snapshot is taken
        // before update so the lambda does not read the map.
        if (transponderConnections[connection.transponderType] == connection) return
        transponderConnections[connection.transponderType] = connection
        val snapshot = transponderConnections.values.toImmutableList()
        stateFlow.update { current ->
            current.copy(transponderConnections = snapshot)
        }
    }

    fun isReadSaved(mid: Int): Boolean =
        BackgroundMidFlag.isReadSaved(midStates.flagsFor(mid))

    fun isSaveReadPending(mid: Int): Boolean =
        BackgroundMidFlag.isSaveReadPending(midStates.flagsFor(mid))

    /**
     * Returns 0 for an Available mid, since Available carries no timestamp.
     */
    fun lastAttemptAt(mid: Int): Long =
        midStates.phaseEnteredAt(mid)

    /**
     * Returns null unless the mid is in FrameReceived; otherwise returns when it entered that
     * phase.
     */
    fun frameReceivedSince(mid: Int): Long? {
        val flags = midStates.flagsFor(mid)
        if (!BackgroundMidFlag.isFrameReceived(flags)) return null
        return midStates.phaseEnteredAt(mid)
    }

    // Available mids carry no phase timestamp; every other phase starts now.
    private fun setMidStateQuietly(
        mid: Int,
        flags: Int,
        phaseEnteredAt: Long = if (BackgroundMidFlag.isAvailable(flags)) 0L else System.currentTimeMillis(),
    ) {
        setMidState(mid, flags, phaseEnteredAt, null, null)
    }

    /**
     * Always publishes, which costs nothing when no change is pending, and reports whether this
     * write changed anything.
     */
    private fun updateMidState(
        mid: Int,
        flags: Int,
        phaseEnteredAt: Long = if (BackgroundMidFlag.isAvailable(flags)) 0L else System.currentTimeMillis(),
        errorType: TorteTixErrorType? = null,
    ): Boolean {
        val changed = setMidState(
            mid = mid,
            flags = flags,
            phaseEnteredAt = phaseEnteredAt,
            errorType = errorType,
            failureSerial = null,
        )
        publishPendingChanges()
        return changed
    }

    /**
     * Returns false for mids outside the candidates and for writes equal in all four fields. A
     * write that changes only the timestamp still counts as a change.
     */
    private fun setMidState(
        mid: Int,
        flags: Int,
        phaseEnteredAt: Long,
        errorType: TorteTixErrorType?,
        failureSerial: String?,
    ): Boolean {
        val currentFlags = midStates.flagsFor(mid)
        if (BackgroundMidFlag.isNone(currentFlags)) return false
        if (
            currentFlags == flags &&
            midStates.phaseEnteredAt(mid) == phaseEnteredAt &&
            midStates.failureType(mid) == errorType &&
            midStates.failureSerial(mid) == failureSerial
        ) return false
        midStates.setMidState(mid, flags, phaseEnteredAt, errorType, failureSerial)
        return true
    }

    /**
     * Both pending checks are read before clearing. An unchanged part reuses the current list
     * instead of being rebuilt.
     */
    private fun publishPendingChanges() {
        val midsChanged = midStates.hasPendingFlagChanges()
        val terminalFailuresChanged = midStates.hasPendingTerminalFailureChanges()
        if (!midsChanged && !terminalFailuresChanged) return
        midStates.clearPendingChanges()
        val current = stateFlow.value
        stateFlow.value = current.copy(
            midFlags = if (midsChanged) midStates.toFlags() else current.midFlags,
            terminalFailures = if (terminalFailuresChanged) buildTerminalFailures() else current.terminalFailures,
        )
    }

    /**
     * Only terminal failures with a recorded error type are listed. Because sorting runs before
     * trimming, the 15 oldest failures by timestamp are the ones kept.
     */
    private fun buildTerminalFailures(): ImmutableList<TorteTixTerminalFailure> {
        val failures = ArrayList<TorteTixTerminalFailure>()
        midStates.forEachMid { mid, flags ->
            if (BackgroundMidFlag.isTerminalFailed(flags)) {
                val failureType = midStates.failureType(mid)
                if (failureType != null) {
                    failures.add(
                        TorteTixTerminalFailure(
                            mid = mid,
                            meterSerial = midStates.failureSerial(mid) ?: "",
                            errorType = failureType,
                            occurredAtMillis = midStates.phaseEnteredAt(mid),
                        ),
                    )
                }
            }
        }
        if (failures.size > 1) {
            failures.sortWith(TerminalFailureComparator())
        }
        // Only the first 15 failures are published.
        if (failures.size > 15) {
            failures.subList(15, failures.size).clear()
        }
        return failures.toImmutableList()
    }

    companion object {
        private val log = LoggerFactory.getLogger(TorteTixRuntimeState::class.java)

        /**
         * Only meter items that pass isBroadTorteTixCandidate for the given methods and policy
         * become candidates. The builder is sized to the full route, as an upper bound.
         */
        internal fun create(
            mode: TorteTixMode,
            stateFlow: MutableStateFlow<TorteTixState>,
            route: Route,
            supportedCollectionMethods: Set<CollectionMethod>,
            candidatePolicy: BackgroundCandidatePolicy,
            partialReadTimeoutMillis: () -> Long,
            meterSerialForMid: (Int) -> String,
        ): TorteTixRuntimeState {
            val routeItems = route.unfilteredRouteItems.routeItemsArray
            val builder = ImmutableMids.Builder(routeItems.size)
            for (routeItem in routeItems) {
                if (routeItem.isMeter &&
                    isBroadTorteTixCandidate(routeItem, supportedCollectionMethods, candidatePolicy)
                ) {
                    builder.add(routeItem.mid)
                }
            }
            val candidates = builder.build()
            return TorteTixRuntimeState(
                mode = mode,
                stateFlow = stateFlow,
                candidateMids = candidates,
                candidatePolicy = candidatePolicy,
                partialReadTimeoutMillis = partialReadTimeoutMillis,
                meterSerialForMid = meterSerialForMid,
            )
        }
    }

    /**
     * Orders failures by ascending timestamp and breaks ties by mid. Example: (mid 7, t 100), (mid
     * 3, t 100), (mid 1, t 200) sorts to mids 3, 7, 1.
     */
    private class TerminalFailureComparator : Comparator<TorteTixTerminalFailure> {
        override fun compare(a: TorteTixTerminalFailure, b: TorteTixTerminalFailure): Int {
            val timeCmp = a.occurredAtMillis.compareTo(b.occurredAtMillis)
            if (timeCmp != 0) return timeCmp
            return a.mid.compareTo(b.mid)
        }
    }
}

/**
 * Whether the route item already counts as read for the candidate policy: wireless reading treats
 * skipped or encrypted reads as done; drive-by treats an item with an index as read, and a skipped
 * one only when it is not an encrypted read.
 */
private fun isAlreadyRead(routeItem: RouteItem, candidatePolicy: BackgroundCandidatePolicy): Boolean =
    when (candidatePolicy) {
        BackgroundCandidatePolicy.WirelessCompatible -> routeItem.isReadSkippedOrEncrypted
        // An indexed item counts as read even when its encrypted-read flag is set. A skipped,
        // encrypted item without an index does not count as read.
        BackgroundCandidatePolicy.DriveByEligible ->
            FlagUtils.hasFlag(routeItem.readFlags, ReadFlags.hasIndex) ||
                (FlagUtils.hasFlag(routeItem.readFlags, ReadFlags.isSkip) &&
                    !FlagUtils.hasFlag(routeItem.readFlags, ReadFlags.isEncryptedRead))
    }
