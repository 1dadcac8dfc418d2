/*
 * Accepts route items with the read flag isSkipRetain, which SkipOrEncryptedFilter rejects, so
 * such items match here and not there.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class SkipRetainFilter : MeterFilter("skip-retain", R.string.filter_skip_retain, iconId = R.drawable.skip_retain) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isSkipRetain)
    }
}
