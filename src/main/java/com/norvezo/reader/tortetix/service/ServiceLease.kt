package com.norvezo.reader.tortetix.service

import android.os.Looper
import kotlinx.coroutines.launch

class ServiceLease(
        private val client: TorteTixServiceClient
) : AutoCloseable {

    // Releases this lease's ownership on the main thread and stops the service once no owner is left.
    override fun close() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Clamped at zero, so closing more than once never drives the count negative.
            client.ownerCount = (client.ownerCount - 1).coerceAtLeast(0)
            client.stopServiceIfNoOwnerRemains()
        } else {
            // Off the main thread, the release is deferred to client.scope instead of running
            // inline.
            client.scope.launch {
                client.ownerCount = (client.ownerCount - 1).coerceAtLeast(0)
                client.stopServiceIfNoOwnerRemains()
            }
        }
    }
}
