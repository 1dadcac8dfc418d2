package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.MeterFlags

/**
 * Keeps only route items whose meter carries the hasPrivateAccountData flag; all others are
 * excluded.
 */
class PrivateAccountDataFilter : MeterFilter("private-data", R.string.private_account_data, iconRcId = R.drawable.filter_yes_private_account_data) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.hasPrivateAccountData)
    }
}
