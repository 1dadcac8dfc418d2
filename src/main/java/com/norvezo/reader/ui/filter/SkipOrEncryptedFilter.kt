package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.ReadFlags

class SkipOrEncryptedFilter : MeterFilter("skip", R.string.filter_skip, iconRcId = R.drawable.read_skip) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        // Excludes isSkipRetain items so they match only SkipRetainFilter, even when they are also
        // skipped or encrypted.
        return (routeItemEntity.hasReadFlag(ReadFlags.isSkip) || routeItemEntity.hasReadFlag(ReadFlags.isEncryptedRead)) && !routeItemEntity.hasReadFlag(ReadFlags.isSkipRetain)
    }
}
