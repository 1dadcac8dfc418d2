/*
 * Thin wrapper that hands safeguard zone rows straight to the EntityDao queries, to insert one
 * row, insert a list or read back every row.
 */
package com.norvezo.common.model.dao

import app.db.SafeguardZoneEntity
import app.db.EntityDao

class SafeguardZoneDao(private val safeguardZoneQueries: EntityDao) {

    fun insertOrReplace(entity: SafeguardZoneEntity): Long {
        return safeguardZoneQueries.insertOrReplace(entity)
    }

    fun getAll(): List<SafeguardZoneEntity> {
        return safeguardZoneQueries.getAll()
    }

    fun insertAll(entities: List<SafeguardZoneEntity>) {
        safeguardZoneQueries.insertAll(entities)
    }
}
