/*
 * Holds location types keyed by mltid for lookup by id.
 */
package com.norvezo.common.model

import app.db.LocationType

class LocationTypes {
    private val mltidToLocationType = hashMapOf<Int, LocationType>()

    fun add(locationType: LocationType): Boolean {
        // A repeated mltid replaces the earlier entry. The method always returns true.
        mltidToLocationType[locationType.mltid] = locationType
        return true
    }

    fun addAll(all: Collection<LocationType>) {
        for (entry in all)
            add(entry)
    }

    fun getById(id: Int): LocationType? {
        return mltidToLocationType[id]
    }

    fun toList(): List<LocationType> {
        // The order follows HashMap iteration, not insertion order or id order.
        return mltidToLocationType.values.toList()
    }

    fun toMutableList(): MutableList<LocationType> {
        return mltidToLocationType.values.toMutableList()
    }
}
