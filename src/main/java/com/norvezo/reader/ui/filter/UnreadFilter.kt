package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity

class UnreadFilter : MeterFilter("unread", R.string.unread, iconRcId = R.drawable.read_unread) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        // Not the negation of ReadFilter: skipped and encrypted items are excluded as well.
        return !routeItemEntity.isReadSkippedOrEncrypted
    }
}
