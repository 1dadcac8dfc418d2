/*
 * Passes "safeguard-notice" with its string and icon resources to MeterFilter and accepts route
 * items whose meter flags include isSafeguardNotification.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class SafeguardNoticeFilter : MeterFilter("safeguard-notice", R.string.safeguard_notice, iconId = R.drawable.filter_safeguard_notice_on) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isSafeguardNotification)
    }
}
