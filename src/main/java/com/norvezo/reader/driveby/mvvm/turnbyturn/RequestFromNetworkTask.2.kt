package com.norvezo.reader.driveby.mvvm.turnbyturn

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.maplibre.geojson.Point

/**
 * Task that launches the navigation data request from the network.
 */
class RequestFromNetworkTask(
    val useCache: Boolean,
    val provider: NavResponseProvider, val origin: Point, val destination: Point, val state: NavigationState
) : () -> Job {
    /**
     * Returns the launched Job so NavRetrievalLock can release its lock when the Job completes.
     */
    override fun invoke() = ApplicationScope.scope.launch {
        NavResponseProvider.requestFromNetwork(useCache, provider, origin, destination, state)
    }
}
