/*
 * Holds one radio read outcome: a nullable index, its result type, a message that defaults to
 * empty, and optional extended data and read id.
 */
package com.norvezo.syvivik.domain.wirelessreading

import java.math.BigDecimal

data class RadioReadResult(
    val index: BigDecimal?,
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
        Success,
    }
}
