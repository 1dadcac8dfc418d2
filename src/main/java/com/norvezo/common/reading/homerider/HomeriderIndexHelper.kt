/*
 * Wraps a raw meter index into the range of an eight-wheel register, 0 to 99,999,999. The Long
 * overload narrows to Int before wrapping.
 */
package com.norvezo.common.reading.homerider

import kotlin.math.pow

internal object HomeriderIndexHelper {
    private const val DEFAULT_WHEELS_NUMBER = 8

    fun rollOverRawIndex(rawCurrentIndex: Int): Int {
        val rolloverValue = getMeterRolloverValue(DEFAULT_WHEELS_NUMBER)
        val rawIndexRemainder = rawCurrentIndex % rolloverValue
        return if (rawIndexRemainder >= 0) {
            rawIndexRemainder
        } else {
            // For example, -5 % 100000000 is -5, which becomes 99999995.
            rawIndexRemainder + rolloverValue // if rawIndexRemainder is negative, then add rolloverValue
        }
    }

    fun rollOverRawIndex(rawCurrentIndex: Long): Long = rollOverRawIndex(rawCurrentIndex.toInt()).toLong()

    private fun getMeterRolloverValue(numberOfWheels: Int): Int = 10.0.pow(numberOfWheels.toDouble()).toInt()
}
