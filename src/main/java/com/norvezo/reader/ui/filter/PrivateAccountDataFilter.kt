/*
 * Passes "private-data" and its string and icon resources to MeterFilter; a route item matches
 * when its meter flags include hasPrivateAccountData.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class PrivateAccountDataFilter : MeterFilter("private-data", R.string.private_account_data, iconId = R.drawable.filter_yes_private_account_data) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.hasPrivateAccountData)
    }
}
