// Stand-in: the MIU vendor's year/serial label checksum is not available; this computes a plain
// 3-digit check value from year and serial so the MIU forms run.
package com.norvezo.syvivik.activity.hardware

import java.util.Locale

/**
 * The 3-digit check value of a 2-digit year and a 7-digit serial, zero-padded ("007").
 * Year or serial that are not numbers count as 0.
 */
fun calcgmmChecksum(year: String, serial: String): String =
    ChecksumCalculator.formatChecksum(
        Locale.ROOT,
        "%03d",
        ChecksumCalculator.calculate(year.toIntOrNull() ?: 0, serial.toIntOrNull() ?: 0)
    )

/** The same check value under the name the MIU type validators call. */
object HardwareChecksum {
    @JvmStatic
    fun calcgmmChecksum(year: String, serial: String): String =
        com.norvezo.syvivik.activity.hardware.calcgmmChecksum(year, serial)
}

object ChecksumCalculator {
    @JvmStatic
    fun calcgmmChecksum(year: String, serial: String): String =
        com.norvezo.syvivik.activity.hardware.calcgmmChecksum(year, serial)

    /** (year * 31 + serial) mod 1000, always in 0..999. */
    @JvmStatic
    fun calculate(year: Int, serial: Int): Int =
        Math.floorMod(year.toLong() * 31 + serial, 1000L).toInt()

    @JvmStatic
    fun formatChecksum(locale: Locale, format: String, value: Int): String =
        String.format(locale, format, value)
}
