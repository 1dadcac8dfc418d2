/*
 * Adapts a BackgroundMaster5DirectReader into a response callback that feeds its responseChannel.
 */
package com.norvezo.reader.tortetix.readers.master5

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse

internal class CommandResponseForwarder(
    private val reader: BackgroundMaster5DirectReader
) : (CommandResponse) -> Unit {
    override fun invoke(response: CommandResponse) {
        // trySend does not suspend, so invoke returns at once.
        reader.responseChannel.trySend(response)
    }
}
