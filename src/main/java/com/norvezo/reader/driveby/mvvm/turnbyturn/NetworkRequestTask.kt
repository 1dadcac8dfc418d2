/*
 * Wraps one route request as a task for NavDataTaskRunner: invoking it launches the request on
 * IoCoroutineScope and returns the job, whose completion releases the runner's lock.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.maplibre.geojson.Point

class NetworkRequestTask(private val wasUsedForBeginning: Boolean,
                         private val provider: NavResponseProvider,
                         private val start: Point,
                         private val end: Point,
                         private val state: NavigationState) : () -> Job {
    override fun invoke() = IoCoroutineScope.launch {
        provider.requestFromNetwork(wasUsedForBeginning, start, end, state)
    }
}
