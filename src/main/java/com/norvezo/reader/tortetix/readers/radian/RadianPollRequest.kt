/*
 * Bundles one poll's meters, AMR mode and route lookup with respondedMids and a list of deferred
 * failures.
 */
package com.norvezo.reader.tortetix.readers.radian

import androidx.collection.O_2
import meltafen.FailureEvent
import com.norvezo.common.masters.rfmaster.ItronAMRMode
import app.db.RouteItem

internal class RadianPollRequest(
    val requestId: Int,
    val meters: List<RouteItem>,
    val amrMode: ItronAMRMode,
    val routeItemByDriverMiu: Map<String, RouteItem>,
) {
    var deferredFailures: MutableList<FailureEvent>? = null
        private set
    val respondedMids = O_2()

    fun addDeferredFailure(failure: FailureEvent) {
        // The list is created with capacity 2 on the first failure; it stays null while none
        // occur.
        deferredFailures = (deferredFailures ?: ArrayList(2)).apply {
            add(failure)
        }
    }
}
