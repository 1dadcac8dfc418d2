/*
 * Turns typed meter index readings in cubic meters into comparable numbers, either whole litres or
 * whole cubic meters. Before parsing, it swaps the locale's decimal separator for '.' and rejects
 * anything but digits with at most one separator. The equality helpers run both inputs through the
 * same parser, so any two rejected inputs compare equal.
 */
package com.norvezo.domain.utils.index

import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormatSymbols

object IndexUtils {
    fun parseEnteredCubicMetersToLitres(cubicMetersIndex: String?, decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()): Long {
        if (cubicMetersIndex.isNullOrBlank()) 
            return -1L
        
        val wellFormedCubicMetersIndexString =
            if (decimalFormatSymbols.decimalSeparator == '.') 
                cubicMetersIndex        // i.e. we only ever allow decimal separator '.' internally
            else 
                cubicMetersIndex.replace(decimalFormatSymbols.decimalSeparator, '.')
        // Signs, spaces and grouping separators fail this check, so negative or padded readings
        // give -1.
        if (wellFormedCubicMetersIndexString.hasOnlyDigitsAndLessThanTwoOf('.'))
            try {
                // Any part below a whole litre is dropped: with ',' as separator, "12,3456"
                // becomes 12.3456, times 1000 is 12345.6, giving 12345; a lone "." passes the
                // check but fails parsing and ends at -1.
                return wellFormedCubicMetersIndexString.toBigDecimal().multiply(THOUSAND).toLong()
            } catch (t: Throwable) {
                // not a parsable number, fall through to -1
            }
        return -1L
    }

    fun indexStringLitresEquals(cubicMetersIndex: String?, otherCubicMetersIndex: String?, decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()) =
        parseEnteredCubicMetersToLitres(cubicMetersIndex, decimalFormatSymbols) == parseEnteredCubicMetersToLitres(otherCubicMetersIndex, decimalFormatSymbols)

    fun parseEnteredCubicMetersToWholeCubicMeters(cubicMetersIndex: String?, decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()): BigInteger? {
        if (cubicMetersIndex.isNullOrBlank())
            return null
        val wellFormedCubicMetersIndexString =
            if (decimalFormatSymbols.decimalSeparator == '.')
                cubicMetersIndex // see above
            else cubicMetersIndex.replace(decimalFormatSymbols.decimalSeparator, '.')
        return if (wellFormedCubicMetersIndexString.hasOnlyDigitsAndLessThanTwoOf('.')) {
            try {
                // toBigInteger drops the fraction, so "12.9" and "12" both give 12 and compare
                // equal in indexStringCubicMetersEquals.
                wellFormedCubicMetersIndexString.toBigDecimal().toBigInteger()
            } catch (t: Throwable) {
                null
            }
        } else null
    }

    fun indexStringCubicMetersEquals(cubicMetersIndex: String?, otherCubicMetersIndex: String?, decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()) =
        parseEnteredCubicMetersToWholeCubicMeters(cubicMetersIndex, decimalFormatSymbols) == parseEnteredCubicMetersToWholeCubicMeters(otherCubicMetersIndex, decimalFormatSymbols)

    private fun String?.hasOnlyDigitsAndLessThanTwoOf(other: Char): Boolean {
        // A null or empty receiver returns true; both callers reach this only after their blank
        // check.
        if (this != null && isNotEmpty()) {
            var count = 0
            for (it in this) {
                if (!it.isDigit()) {
                    if (it == other) count++ else return false
                    if (count > 1) return false
                }
            }
        }
        return true
    }

    val THOUSAND = BigDecimal(1000)
}
