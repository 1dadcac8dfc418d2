/*
 * Reads and writes location codes through the query object. The full list is cached in memory,
 * while single lookups and inserts always go to the query object.
 */
package com.norvezo.common.model.dao

import app.db.LocationCodeDao2
import com.norvezo.reader.db.LocationCodeEntity
import com.norvezo.common.model.LocationCodes

class LocationCodeDao(private val locationCodeQueries: LocationCodeDao2) {

    private var locationCodes: LocationCodes? = null
    /**
     * The first call loads every row into a new LocationCodes and keeps it. Later calls return
     * that same object without querying, and insert does not change it.
     */
    fun getAllLocationCodes(): LocationCodes {
        return locationCodes ?: run {
            LocationCodes().apply {
                this.addAll(locationCodeQueries.getAll())
            }.also { this.locationCodes = it }
        }
    }

    fun getById(lid: Int): LocationCodeEntity? {
        return locationCodeQueries.getById(lid)
    }

    fun insert(locationCode: LocationCodeEntity) {
        locationCodeQueries.insert(locationCode)
    }
}
