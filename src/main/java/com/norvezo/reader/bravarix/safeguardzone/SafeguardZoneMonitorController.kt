package com.norvezo.reader.bravarix.safeguardzone

import com.norvezo.domain.ISafeguardZoneMonitorController
import com.norvezo.domain.SafeguardZoneArrival
import kotlinx.coroutines.flow.SharedFlow

/**
 * Binds to [SafeguardZoneMonitorService] while the caller holds the token returned by [start].
 */
class SafeguardZoneMonitorController(
    private val client: SafeguardZoneMonitorServiceClient,
) : ISafeguardZoneMonitorController {

    override val arrivals: SharedFlow<SafeguardZoneArrival>
        get() = client.arrivals

    /**
     * Each call adds one binding. The service stays bound until every returned token is closed.
     */
    override fun start(): AutoCloseable = client.bind()
}
