/*
 * Gives readers in this package one internal suspend call that sends a CommandRequest through the
 * driver connection's extension and returns only the final CommandResponse.
 */
package com.norvezo.reader.tortetix.readers.master5

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.ItronWMBusDriverServiceConnection
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest
import com.norvezo.common.masters.itronwmbusdriver.sendCommandAwaitFinalResponse

/**
 * Sends [request] over [connection] and suspends until the final response arrives.
 */
internal suspend fun sendCommandAwaitResponse(
    connection: ItronWMBusDriverServiceConnection,
    request: CommandRequest
): CommandResponse {
    return connection.sendCommandAwaitFinalResponse(request)
}
