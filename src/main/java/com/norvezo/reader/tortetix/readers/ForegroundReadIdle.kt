package com.norvezo.reader.tortetix.readers

import com.norvezo.common.reading.core.WirelessReader
import kotlinx.coroutines.delay

/**
 * Checks every 250 ms with no timeout, so it suspends for as long as isBravaRixReading stays true.
 */
internal suspend fun awaitBravaRixReadingIdle(reader: WirelessReader) {
    while (reader.isBravaRixReading) {
        delay(250)
    }
}
