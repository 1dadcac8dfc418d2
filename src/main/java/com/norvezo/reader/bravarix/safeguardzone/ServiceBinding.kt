/*
 * A single-use token that releases one count on its client when closed, running that release on
 * the main thread.
 */
package com.norvezo.reader.bravarix.safeguardzone

import kotlinx.coroutines.launch

class ServiceBinding(
    private val closed: java.util.concurrent.atomic.AtomicBoolean,
    private val client: SafeguardZoneMonitorServiceClient,
) : AutoCloseable {
    override fun close() {
        // Only the first close gets past compareAndSet; any later close returns at once.
        if (!closed.compareAndSet(false, true)) return
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            client.releaseBinding()
        } else {
            client.scope.launch {
                client.releaseBinding()
            }
        }
    }
}
