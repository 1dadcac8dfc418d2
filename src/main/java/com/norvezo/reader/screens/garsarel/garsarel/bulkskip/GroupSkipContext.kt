package com.norvezo.reader.screens.garsarel.garsarel.bulkskip

import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route

/**
 * A meter and the other meters of its proximity group that a group skip would also skip: those
 * that have no current read yet.
 */
class GroupSkipContext(
    val currentMeter: Meter,
    val includedInGroup: List<Meter>,
    val totalMetersInGroup: Int,
) {
    companion object {
        /**
         * Null when the meter is in no proximity group, or when no other meter of its group is
         * still unread, so there is nothing a group skip would add.
         */
        @JvmStatic
        fun buildForUnreadMeter(meter: Meter): GroupSkipContext? {
            if (meter.proximityGroupId <= 0) {
                return null
            }
            val otherMids = meter.otherMidsInProximityGroup
            val readDao = meter.route.readDao
            val unread = otherMids
                .mapNotNull { Route.getMeterByMid(it) }
                .filter { readDao.getMeterCurrentRead(it.mid) == null }
            if (unread.isEmpty()) {
                return null
            }
            return GroupSkipContext(meter, unread, otherMids.size + 1)
        }
    }
}
