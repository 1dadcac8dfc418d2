/*
 * Passes location fix reads, bulk inserts and clears straight to the query object, with no caching
 * or filtering here.
 */
package com.norvezo.common.model.dao

import app.db.LocationFixDao2
import app.db.LocationFixEntity

class LocationFixDao(private val locationFixQueries: LocationFixDao2) {

    /**
     * The query object decides whether the start and end bounds are inclusive.
     */
    fun getFixesInRange(startMs: Long, endMs: Long): List<LocationFixEntity> =
        locationFixQueries.getFixesInRange(startMs, endMs)

    fun insertAll(fixes: List<LocationFixEntity>) {
        locationFixQueries.insertAll(fixes)
    }

    fun deleteAll() {
        locationFixQueries.deleteAll()
    }
}
