/*
 * Accepts route items whose read flags include hasIndex, built with "read"; no other read flag is
 * checked.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class ReadFilter : MeterFilter("read", R.string.read, iconId = R.drawable.filter_yes_read) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.hasIndex)
    }
}
