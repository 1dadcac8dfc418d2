/*
 * Passes RenviTia id, insert and lookup calls to the reference queries; the Cursor from getAllIds
 * is handed to the caller, who must close it.
 */
package com.norvezo.common.model.dao

import android.database.Cursor
import app.db.RenviTiaEntity
import app.db.ReferenceDao

/**
 * Should only be constructed by the [com.norvezo.common.model.route.Route]
 */
class RenviTiaDao(private val renviTiaQueries: ReferenceDao) {
    fun getAllIds(): Cursor {
        return renviTiaQueries.getAllIds()
    }

    fun insertOrReplace(entity: RenviTiaEntity) {
        renviTiaQueries.insertOrReplace(entity)
    }

    fun getById(id: Int): RenviTiaEntity {
        return renviTiaQueries.getById(id)
    }
}
