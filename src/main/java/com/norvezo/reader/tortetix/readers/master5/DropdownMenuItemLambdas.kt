/*
 * An action that returns one value from target, chosen by index, and casts target to the type that
 * index needs.
 */
package com.norvezo.reader.tortetix.readers.master5

import background.reading.BackgroundReaderHardware
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.reading.core.WirelessReaderStatus
import actions.Action

class DropdownMenuItemLambdas(
    private val target: Any,
    private val index: Int,
) : Action {
    /**
     * Index 0 yields the connection id and 1 the frequency string; any other index, negatives
     * included, yields true only when the wireless reader is Connected; a target of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(): Any? = when (index) {
        0 -> (target as Master5Reader).backgroundConnectionId
        1 -> (target as Master5Reader).backgroundDriverFrequencyString
        else -> (target as BackgroundReaderHardware).wirelessReader.status == WirelessReaderStatus.Connected
    }
}
