/*
 * Holds the flags and optional meter and read that the meter list's three-dot menu fetches through
 * onGetMeterEllipsisOptions.
 */
package com.norvezo.reader.ui.compose.meterlist

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read

/**
 * Every field is a defaulted var, so a no-argument instance has all flags false and no meter or
 * read.
 */
data class MeterEllipsisMenuOptions(
    var replaceMeters: Boolean = false,
    var editSpecialInstructions: Boolean = false,
    var editSafeguardNotice: Boolean = false,
    var resequenceFlagChecked: Boolean = false,
    var isBookmarked: Boolean = false,
    var meter: Meter? = null,
    var read: Read? = null,
)
