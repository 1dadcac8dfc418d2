package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.ReadFlags

/**
 * A leak flag keeps a meter out of both NoAlarmsFilter and OtherAlarmsFilter.
 */
class LeakAlarmFilter : MeterFilter("leak", R.string.leak, iconResId = R.drawable.high_cons_amber) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isHasLeak)
    }
}
