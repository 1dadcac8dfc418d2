/*
 * Returns one background value from the Master5Reader each time it is invoked, chosen by kind.
 */
package com.norvezo.reader.tortetix.readers.master5

import com.norvezo.common.masters.master5.Master5Reader
import callbacks.ActionCallback

class ReaderValueSupplier(
    private val reader: Master5Reader,
    private val kind: Int,
) : ActionCallback {
    override fun invoke(): Any? {
        // Only kind 0 selects the connection id; every other value selects the frequency string.
        return when (kind) {
            0 -> reader.backgroundConnectionId
            else -> reader.backgroundDriverFrequencyString
        }
    }
}
