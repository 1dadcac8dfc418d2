/*
 * Reads a value from the reader afresh on every call, chosen by kind.
 */
package com.norvezo.reader.tortetix.readers.michaelrac

import com.norvezo.common.masters.michaelrac.MichaelRacReader

class MichaelRacValueSupplier(
    private val reader: MichaelRacReader,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Only 0 yields the connection id; any other kind, such as 1, yields the frequency string.
        return when (kind) {
            0 -> reader.backgroundConnectionId
            else -> reader.backgroundDriverFrequencyString
        }
    }
}
