/*
 * Matches skipped or encrypted reads under "skip", leaving out items also marked isSkipRetain.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class SkipOrEncryptedFilter : MeterFilter("skip", R.string.filter_skip, iconId = R.drawable.read_skip) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Example: isSkip with isSkipRetain gives false; isEncryptedRead alone gives true.
        return (routeItemEntity.hasReadFlag(ReadFlags.isSkip) || routeItemEntity.hasReadFlag(ReadFlags.isEncryptedRead)) && !routeItemEntity.hasReadFlag(ReadFlags.isSkipRetain)
    }
}
