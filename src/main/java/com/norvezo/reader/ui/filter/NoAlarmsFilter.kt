package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.ReadFlags

class NoAlarmsFilter : MeterFilter("no-alarm", R.string.no_alarm, iconResId = R.drawable.read_read) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        // Matches only when none of the five alarm flags is set, so it never overlaps
        // OtherAlarmsFilter, which requires isAlarmed.
        return !routeItemEntity.hasReadFlag(ReadFlags.isAlarmed) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isCriticalAlarmed) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isTamper) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isHasLeak) &&
                !routeItemEntity.hasReadFlag(ReadFlags.detectionalarm)
    }
}
