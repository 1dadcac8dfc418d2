/*
 * Holds one selection request's id, meters, AMR mode and route items keyed by driver MIU string,
 * plus mutable state filled while it runs: mids that responded and failures held for later.
 */
package com.norvezo.reader.tortetix.readers.radian

import androidx.collection.MutableIntSet
import app.db.RouteItem
import app.reading.event.FailureEvent
import com.norvezo.common.masters.rfmaster.ItronAMRMode
import androidx.annotation.WorkerThread
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers

class SelectionRequest(
    val requestId: Int,
    val meters: List<RouteItem>,
    val amrMode: ItronAMRMode,
    val routeItemByDriverMiu: Map<String, RouteItem>,
) {
    val respondedMids = MutableIntSet()
    private var _deferredFailures: ArrayList<FailureEvent>? = null
    val deferredFailures: List<FailureEvent>?
        get() = _deferredFailures

    @WorkerThread
    fun addDeferredFailure(failure: FailureEvent) {
        BackgroundDispatchers.requireWorkerThread()
        // The list is created on the first failure, so deferredFailures stays null until then.
        _deferredFailures = (_deferredFailures ?: ArrayList()).also {
            it.add(failure)
        }
    }
}
