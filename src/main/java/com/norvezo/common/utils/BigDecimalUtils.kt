package com.norvezo.common.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParsePosition

object BigDecimalUtils {

    /**
     * Tries to parse the string into a bigdecimal, this can return a null value if the string is
     *  blank or unable to convert to a bigdecimal value using the current locale.
     */
    @JvmStatic
    fun getBigDecimalValueFromString( bigDecimalString: String ): BigDecimal? {

        val numFormat = ( NumberFormat.getInstance() as DecimalFormat ).apply {
            // Without this, parse yields a Long or Double and loses precision.
            isParseBigDecimal = true
        }
        val parsePosition = ParsePosition(0)
        val returned = numFormat.parse(bigDecimalString, parsePosition)
        // A partial parse is rejected: "12abc" stops at index 2, short of length 5, so it gives
        // null rather than 12.
        return if ( parsePosition.errorIndex == -1 && parsePosition.index >= bigDecimalString.length ) {
            returned as BigDecimal?
        } else null
    }
}
