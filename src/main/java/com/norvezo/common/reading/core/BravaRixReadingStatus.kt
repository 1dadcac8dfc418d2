/*
 * A reading status that also carries the wireless reader it belongs to.
 */
package com.norvezo.common.reading.core

class BravaRixReadingStatus(
    val wirelessReader: WirelessReader,
    initialValue: Boolean
) : ReadingStatus(initialValue)
