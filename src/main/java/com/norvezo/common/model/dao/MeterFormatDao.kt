/*
 * Passes MeterFormatEntity reads and writes straight through to the AttributeDao queries, with no
 * caching in between.
 */
package com.norvezo.common.model.dao

import app.db.AttributeDao
import app.db.MeterFormatEntity

class MeterFormatDao(private val meterFormatQueries: AttributeDao) {
    // ----------------------------------------------- MeterFormatEntities -------------------------------------
    fun getAll(): List<MeterFormatEntity> = meterFormatQueries.getAll()
    fun insertOrReplace(meterFormat: MeterFormatEntity) {
        meterFormatQueries.insertOrReplace(meterFormat)
    }
}
