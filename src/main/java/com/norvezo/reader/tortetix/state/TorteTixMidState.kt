/*
 * Keeps state for each mid in primitive-keyed maps: an Int flags value, a phase entry time, a
 * failure type and a failure serial string. setMidState compares incoming values with the stored
 * ones and raises two sticky bits, one for published flag changes and one for terminal-failure
 * changes, then stores; seedMidState stores without raising either. The bits stay set until
 * clearPendingChanges, so a consumer reads them and the data (toFlags, forEachMid) before
 * clearing.
 */
package com.norvezo.reader.tortetix.state

import androidx.collection.MutableIntIntMap
import androidx.collection.MutableIntLongMap
import androidx.collection.MutableIntObjectMap

import com.norvezo.domain.system.BackgroundMidFlag
import com.norvezo.domain.system.BackgroundMidFlags
import com.norvezo.domain.system.TorteTixErrorType

/**
 * size only presizes the flags and phase maps; the two failure maps start at default capacity.
 */
internal class TorteTixMidState(size: Int) {
    /**
     * Sticky: set by setMidState and cleared only by clearPendingChanges.
     */
    var pendingFlagChange: Boolean = false
        private set

    var pendingTerminalFailureChange: Boolean = false
        private set

    private val flags = MutableIntIntMap(size)
    private val phaseEnteredAtMs = MutableIntLongMap(size)
    /**
     * Entries exist only while storeMidState's conditions hold, so lookups return null otherwise.
     */
    private val failureTypes = MutableIntObjectMap<TorteTixErrorType>()
    private val failureSerials = MutableIntObjectMap<String>()

    /**
     * Stores the initial state with no failure data and leaves both pending bits untouched, so
     * seeding never counts as a change.
     */
    fun seedMidState(
        mid: Int,
        flagsValue: Int,
        phaseEnteredAtMsValue: Long,
    ) {
        storeMidState(
            mid = mid,
            flagsValue = flagsValue,
            phaseEnteredAtMsValue = phaseEnteredAtMsValue,
            failureType = null,
            lastError = null,
        )
    }

    fun setMidState(
        mid: Int,
        flagsValue: Int,
        phaseEnteredAtMsValue: Long,
        failureType: TorteTixErrorType?,
        lastError: String?,
    ) {
        // Read before storeMidState overwrites it; a mid never stored compares as
        // BackgroundMidFlag.none().
        val previousFlags = flagsFor(mid)
        // A flag change counts only when either side is published, so an
        // unpublished-to-unpublished change leaves pendingFlagChange false.
        if (
            previousFlags != flagsValue &&
            (BackgroundMidFlag.isPublished(previousFlags) || BackgroundMidFlag.isPublished(flagsValue))
        ) {
            pendingFlagChange = true
        }
        // Also raised when the mid stays terminal-failed but its phase time, failure type or
        // serial differs from what is stored; an unstored phase time compares as 0.
        if (
            BackgroundMidFlag.differsInTerminalFailure(previousFlags, flagsValue) ||
            (
                BackgroundMidFlag.isTerminalFailed(flagsValue) &&
                    (
                        phaseEnteredAt(mid) != phaseEnteredAtMsValue ||
                            failureType(mid) != failureType ||
                            failureSerial(mid) != lastError
                        )
                )
        ) {
            pendingTerminalFailureChange = true
        }
        storeMidState(
            mid = mid,
            flagsValue = flagsValue,
            phaseEnteredAtMsValue = phaseEnteredAtMsValue,
            failureType = failureType,
            lastError = lastError,
        )
    }

    /**
     * Touches no stored state; call it only after the changes it covers have been consumed.
     */
    fun clearPendingChanges() {
        pendingFlagChange = false
        pendingTerminalFailureChange = false
    }

    /**
     * Unseen mids read as BackgroundMidFlag.none() instead of failing.
     */
    fun flagsFor(mid: Int): Int = flags.getOrDefault(mid, BackgroundMidFlag.none())

    fun phaseEnteredAt(mid: Int): Long = phaseEnteredAtMs.getOrDefault(mid, 0L)

    fun failureType(mid: Int): TorteTixErrorType? = failureTypes.get(mid)

    fun failureSerial(mid: Int): String? = failureSerials.get(mid)

    fun toFlags(): BackgroundMidFlags = BackgroundMidFlags.copyOf(flags)

    /**
     * Visits only mids that have been seeded or set at least once.
     */
    fun forEachMid(block: (mid: Int, flags: Int) -> Unit) {
        flags.forEach { mid, value -> block(mid, value) }
    }

    fun hasPendingFlagChanges(): Boolean = pendingFlagChange

    fun hasPendingTerminalFailureChanges(): Boolean = pendingTerminalFailureChange

    private fun storeMidState(
        mid: Int,
        flagsValue: Int,
        phaseEnteredAtMsValue: Long,
        failureType: TorteTixErrorType?,
        lastError: String?,
    ) {
        flags[mid] = flagsValue
        // Available mids drop their phase time, so phaseEnteredAt then reports 0 for them.
        if (BackgroundMidFlag.isAvailable(flagsValue)) {
            phaseEnteredAtMs.remove(mid)
        } else {
            phaseEnteredAtMs[mid] = phaseEnteredAtMsValue
        }
        // The failure type is kept only for failed flags with a non-null type; any other update
        // erases the old one.
        if (BackgroundMidFlag.isFailed(flagsValue) && failureType != null) {
            failureTypes[mid] = failureType
        } else {
            failureTypes.remove(mid)
        }
        // The serial is kept only for terminal failures, so a mid leaving terminal failure loses
        // it.
        if (BackgroundMidFlag.isTerminalFailed(flagsValue) && lastError != null) {
            failureSerials[mid] = lastError
        } else {
            failureSerials.remove(mid)
        }
    }
}
