/*
 * Records meter actions and lists those for one meter id through the query object.
 */
package com.norvezo.common.model.dao

import app.db.MeterActionDao2
import com.norvezo.reader.db.MeterActionEntity

class MeterActionDao(private val meterActionQueries: MeterActionDao2) {

    fun insert(meterActionEntity: MeterActionEntity) {
        meterActionQueries.insert(meterActionEntity)
    }

    fun getAllForMid(mid: Int): List<MeterActionEntity> = meterActionQueries.getAllForMid(mid)
}
