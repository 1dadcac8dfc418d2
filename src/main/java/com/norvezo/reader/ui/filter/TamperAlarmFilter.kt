package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.ReadFlags

class TamperAlarmFilter : MeterFilter("tamper", R.string.tamper, iconRcId = R.drawable.read_alarm) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        // Tamper is a read flag, so it is tested with hasReadFlag, not hasMeterFlag.
        return routeItemEntity.hasReadFlag(ReadFlags.isTamper)
    }
}
