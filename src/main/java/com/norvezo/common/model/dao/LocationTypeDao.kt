/*
 * Reads and writes location types, caching the full list after the first read.
 */
package com.norvezo.common.model.dao

import app.db.LocationType
import app.db.LocationTypeDao2
import com.norvezo.common.model.LocationTypes

class LocationTypeDao(private val locationTypeQueries: LocationTypeDao2) {

    /**
     * This is public and mutable. Setting it to null makes the next getAllLocationTypes call query
     * again, and insertOrReplace does not reset it.
     */
    var locationTypes: LocationTypes? = null

    fun getAllLocationTypes(): LocationTypes {
        return locationTypes ?: run {
            LocationTypes().apply {
                this.addAll(locationTypeQueries.getAll())
            }.also { this.locationTypes = it }
        }
    }

    fun insertOrReplace(locationType: LocationType) {
        locationTypeQueries.insertOrReplace(locationType)
    }
}
