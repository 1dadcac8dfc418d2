/*
 * Hands each command response from the driver callback to the reader's response channel.
 */
package com.norvezo.reader.tortetix.readers.michaelrac

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback

class MichaelRacResponseCallback(val reader: BackgroundMichaelRacDirectReader) : CommandResponseCallback {
    override fun receivedResponse(response: CommandResponse) {
        // trySend does not suspend, so the callback returns at once, and its result is ignored.
        reader.responseChannel.trySend(response)
    }
}
