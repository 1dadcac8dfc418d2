/*
 * Passes each received command response into the reader's response channel.
 */
package com.norvezo.reader.tortetix.readers.master5

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback

class ResponseForwarder(
    val reader: BackgroundMaster5DirectReader,
) : CommandResponseCallback {
    override fun receivedResponse(response: CommandResponse) {
        // trySend never suspends, so this callback returns at once whatever state the channel is
        // in.
        reader.responseChannel.trySend(response)
    }
}
