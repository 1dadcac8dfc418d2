/*
 * Groups searchable field names into four categories. Each category pairs a string resource id for
 * its label with the list of record field names it searches, so choosing a category decides which
 * fields a text search looks in.
 */
package com.norvezo.common.filters

import com.norvezo.common.R

enum class MeterTextField(val localizedName: Int, val meterTableFields: List<String>) {
    Serial(R.string.serial,
        listOf("serial")
    ),
    Meter(R.string.search_field_meter,
        listOf("mref", "pseudoSerial", "miu", "connectionRef", "propertyAddress", "propertyPostcode", "propertyRef",
            "comment", "secondaryComment", "filterString", "searchString")
    ),
    Account(R.string.search_field_account,
        listOf("accountAddress", "accountName", "accountTags", "addressPostcode",
        "email", "wcName", "wcSurName", "wcPhone", "phoneNumber1", "phoneNumber2", "billAddress", "billPostcode",
            "fao", "owner"
        )
    ),
    Schedule(R.string.search_field_schedule,
        listOf("routeName", "purpose", "dma")
    );

    companion object {
        /**
         * All four categories, built once from values() when the companion is first used.
         */
        val all = values().toSet()
    }
}
