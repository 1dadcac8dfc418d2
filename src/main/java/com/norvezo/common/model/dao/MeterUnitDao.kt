/*
 * Loads every meter unit once, on the first getById, and answers lookups from a map keyed by muid.
 */
package com.norvezo.common.model.dao

import app.db.MeterUnit
import app.db.MeterUnitDao2

class MeterUnitDao(private val meterUnitQueries: MeterUnitDao2) {
    // Lazily loaded, all of them, indexed by ID
    private val allMeterUnits: List<MeterUnit>  by lazy { meterUnitQueries.getAllMeterUnits() }
    private val muidToUnit: Map<Int, MeterUnit>  by lazy { allMeterUnits.associateBy { it.muid } }

    fun getById(muid: Int): MeterUnit? = muidToUnit[muid]

    /**
     * Writes go to the database only and are not added to the loaded map.
     */
    fun insertOrReplace(entity: MeterUnit): Long {
        return meterUnitQueries.insertOrReplace(entity)
    }
}
