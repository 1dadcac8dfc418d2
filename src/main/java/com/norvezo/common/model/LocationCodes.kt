/*
 * Indexes location code entities by name and by lid, so they can be looked up either way. It also
 * lists them sorted by the entity's natural order.
 */
package com.norvezo.common.model

import com.norvezo.reader.db.LocationCodeEntity

class LocationCodes {
    private val nameToLcid = HashMap<String?, LocationCodeEntity>()
    private val idToLocationCode = hashMapOf<Int, LocationCodeEntity>()

    private fun add(locationCode: LocationCodeEntity): Boolean {
        // A null name throws here. An entry whose name or lid repeats replaces the earlier one
        // only in that map, so the two maps can end up different in size.
        nameToLcid[locationCode.name!!] = locationCode
        idToLocationCode[locationCode.lid] = locationCode
        return true
    }

    fun addAll(all: Collection<LocationCodeEntity>) {
        for (entry in all) {
            add(entry)
        }
    }

    fun getById(id: Int?): LocationCodeEntity? = idToLocationCode[id]

    fun getByName(name: String?): LocationCodeEntity? = nameToLcid[name]

    fun getSequenceOrderedLocationCodeNames(): List<String> = nameToLcid.values.sorted().map { it.name!! }

    fun toList(): List<LocationCodeEntity> = ArrayList(nameToLcid.values.sorted())

    fun toMutableList(): MutableList<LocationCodeEntity> = ArrayList(nameToLcid.values.sorted())
}
