package com.norvezo.common.model.dao

import app.db.AmrModeDao
import com.norvezo.reader.db.AMRModeEntity

/**
 * Should only be constructed by the [com.norvezo.common.model.route.Route]
 */
class AMRModeDao(private val amrModeQueries: AmrModeDao) {

    /**
     * Rows inserted here do not show up in all, which was read when this dao was built.
     */
    fun insertOnConflictIgnore(entity: AMRModeEntity) {
        amrModeQueries.insertOnConflictIgnore(entity)
    }

    // Loaded once when the dao is constructed
    val all: List<AMRModeEntity> = amrModeQueries.all
}
