package com.norvezo.common.masters.itronwmbusdriver

import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest
import com.norvezo.common.reading.core.exceptions.ReaderException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Bounds the whole wait for one final response, including any skipped responses.
 */
private const val DRIVER_COMMAND_TIMEOUT_MS = 30_000L

/**
 * Send a command and wait for its final response, skipping information and async data responses.
 * Throws a [ReaderException] if no final response arrives within [DRIVER_COMMAND_TIMEOUT_MS].
 */
suspend fun ItronWMBusDriverServiceConnection.sendCommandAwaitFinalResponse(request: CommandRequest): CommandResponse {
    // Unlimited channel collecting the responses sent back by the driver
    val receiveChannel = Channel<CommandResponse>(Int.MAX_VALUE)
    // The callback uses trySend, which never suspends because the channel is unlimited; a null
    // response throws inside the callback.
    try {
        // Send to service/driver, forwarding every response to the channel
        sendCommandAsync(request) { response ->
            receiveChannel.trySend(response!!)
        }

        // Wait for a non-data response
        return withTimeoutOrNull(DRIVER_COMMAND_TIMEOUT_MS) {
            var resp = receiveChannel.receive()
            // Skip information and async data responses
            while (resp.type == CommandResponse.ResponseType.InformationResponse || resp.type == CommandResponse.ResponseType.AsyncDataResponse) {
                resp = receiveChannel.receive()
            }
            resp
        } ?: throw ReaderException.fromException(TimeoutException("Driver did not reply to ${request.command}"))
    } finally {
        // Once closed, responses arriving after return or timeout fail trySend instead of piling
        // up.
        receiveChannel.close()
    }
}
