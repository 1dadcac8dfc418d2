/*
 * Holds one update to a radio read in progress: its result type, an optional decimal index, a
 * message that defaults to empty, and optional extended data and read id.
 */
package com.norvezo.syvivik.domain.wirelessreading

import readdata.ExtendedReadData

// An update to ongoing radio read progress
data class RadioReadResult (
    val index: java.math.BigDecimal?,
    val resultType: ResultType,
    val message: String = "",
    val extendedReadData: ExtendedReadData? = null,
    val readId: Int? = null
) {
    enum class ResultType {
        Cancelling,
        Cancelled,
        Starting,
        Progress,
        Fatal,
        Concluded,
        Success
    }
}
