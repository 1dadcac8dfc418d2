/*
 * Closing releases one observer hold, updating the client's observer count through runOnMain and
 * then letting the client stop its service if no owner remains.
 */
package com.norvezo.reader.tortetix.service

internal class StateObservation(
    private val client: TorteTixServiceClient
) : AutoCloseable {
    override fun close() {
        client.runOnMain {
            // Clamped at zero, so the count never drops below zero.
            client.observerCount = (client.observerCount - 1).coerceAtLeast(0)
            client.stopServiceIfNoOwnerRemains()
        }
    }
}
