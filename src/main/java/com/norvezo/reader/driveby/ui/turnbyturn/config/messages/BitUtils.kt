/*
 * Packs a value above a low-bit field: 3L.placeBitsAfter(5, 7) gives 5 shl 7 or 3 = 643.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config.messages

internal object BitUtils {
    fun Long.placeBitsAfter(bits: Long, left: Int): Long = (bits shl left) or this
}
