package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.ReadFlags

class SkipRetainFilter : MeterFilter("skip-retain", R.string.filter_skip_retain, iconRcId = R.drawable.skip_retain) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        // Matches every skip-retain item, whether or not isSkip or isEncryptedRead is also set.
        return routeItemEntity.hasReadFlag(ReadFlags.isSkipRetain)
    }
}
