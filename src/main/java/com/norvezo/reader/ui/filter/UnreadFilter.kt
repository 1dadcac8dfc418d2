/*
 * Matches exactly the items whose isReadSkippedOrEncrypted property is false, with no flag lookup
 * of its own.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem

class UnreadFilter : MeterFilter("unread", R.string.unread, iconId = R.drawable.read_unread) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return !routeItemEntity.isReadSkippedOrEncrypted
    }
}
