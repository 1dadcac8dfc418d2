/*
 * Accepts a route item for wireless reading only if it is neither skipped nor encrypted, has the
 * wireless flag, uses a configured collection method and has not failed too often, with failure
 * counts from MeterReadFailures checked against the constructor's limits.
 */
package com.norvezo.common.masters.itronwmbusdriver

import app.db.RouteItem
import com.norvezo.common.reading.core.MeterReadFailures
import com.norvezo.common.reading.core.SelectMeterFilter
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags

class CollectionMethodFilter(
    filterName: String,
    tag:Int,
    priority: Int,
    private val retries: Boolean,
    private val maxFails: Int,
    private val readAfterFail: Long,
    vararg params: CollectionMethod?
) : SelectMeterFilter(filterName, tag, priority)
{
    private val collectionMethods:Set<CollectionMethod>
    private val collectionMethodsCodes:Set<Short>

    init {
        collectionMethods = params.filterNotNull().toHashSet()
        // Codes are kept as Short so accepted can match them directly against the route item's
        // collectionMethod.
        collectionMethodsCodes = collectionMethods.map { it.cmid.toShort() }.toSet()
    }

    private fun hasTooManyTries(mid: Int, meterReadFailures: MeterReadFailures): Boolean{
        val fails = meterReadFailures.count(mid)
        // Example with maxFails 3 and 4 failures: without retries the meter stays rejected, while
        // with retries it is rejected only until readAfterFail ms have passed since its last
        // failure.
        return (!retries && fails > maxFails) || (retries && fails > maxFails && System.currentTimeMillis() - meterReadFailures.lastOccurence(mid) < readAfterFail)
    }

    override fun accepted(routeItemEntity: RouteItem, failures: MeterReadFailures): Boolean
    {
        val accepted = !(routeItemEntity.isReadSkippedOrEncrypted) && routeItemEntity.hasMeterFlag(MeterFlags.isWireless) &&
                collectionMethodsCodes.contains(routeItemEntity.collectionMethod) && !hasTooManyTries(routeItemEntity.id, failures)
        return accepted
    }
}
