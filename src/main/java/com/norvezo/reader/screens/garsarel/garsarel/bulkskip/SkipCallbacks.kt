package com.norvezo.reader.screens.garsarel.garsarel.bulkskip

import com.norvezo.common.model.Meter

/**
 * The two answers of the group skip dialog for a meter: skip only this meter, or skip the group.
 */
class SkipCallbacks(
    val groupSkipContext: GroupSkipContext,
    private val onSkipCurrentMeterOnly: () -> Unit,
    private val onSkipGroup: () -> Unit,
) {
    fun skipCurrentMeterOnly() = onSkipCurrentMeterOnly()

    fun skipGroup() = onSkipGroup()

    companion object {
        /**
         * Null when the meter has no unread group members; the caller then skips the meter alone.
         */
        @JvmStatic
        fun createCallbacksForMeter(meter: Meter, skipCurrentMeterOnly: () -> Unit, skipGroup: () -> Unit): SkipCallbacks? =
            GroupSkipContext.buildForUnreadMeter(meter)?.let { SkipCallbacks(it, skipCurrentMeterOnly, skipGroup) }
    }
}
