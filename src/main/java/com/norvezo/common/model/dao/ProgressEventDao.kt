/*
 * Delegates each call unchanged to ProgressEventBaseDao for progress event rows keyed by meter id
 * and event type. Deletes remove either every event for a meter or only one type.
 * getByMeterAndType returns at most one nullable entity, and insert returns the underlying Long
 * result.
 */
package com.norvezo.common.model.dao

import app.db.ProgressEventEntity
import app.db.ProgressEventBaseDao

class ProgressEventDao(
    private val progressEventQueries: ProgressEventBaseDao
) {
    fun deleteByMid(mid: Int) {
        progressEventQueries.deleteByMid(mid)
    }

    fun deleteByMidAndEventType(mid: Int, enventType: String) {
        progressEventQueries.deleteByMidAndEventType(mid, enventType)
    }

    fun getAll(): List<ProgressEventEntity> {
        return progressEventQueries.getAll()
    }

    fun getById(id: Int): ProgressEventEntity? {
        return progressEventQueries.getById(id)
    }

    fun getByMeterAndType(mid: Int, type: String): ProgressEventEntity? {
        return progressEventQueries.getByMeterAndType(mid, type)
    }

    fun getCount(): Int {
        return progressEventQueries.getCount()
    }

    fun insert(progressEventEntity: ProgressEventEntity): Long {
        return progressEventQueries.insert(progressEventEntity)
    }
}
