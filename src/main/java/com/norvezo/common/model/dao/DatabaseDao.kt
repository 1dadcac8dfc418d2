/*
 * Exposes whole-database operations on the AppDatabase: transactions, clearing, closing, paged
 * queries and a check for pending uploads across its uploadable tables.
 */
package com.norvezo.common.model.dao

import androidx.room.RoomDatabase
import app.db.DatabaseMaintenance
import app.db.TrackedDao
import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.ReaderTableName

/**
 * Used for top level database operations not specific to any particular table.
 *
 * Should only be constructed by the [com.norvezo.common.model.route.Route]
 */
class DatabaseDao(internal val database: AppDatabase) {

    val roomDatabase: RoomDatabase
        get() = database

    fun runInTransaction(runnable: Runnable) {
        database.runInTransaction(runnable)
    }

    fun runInTransaction(runnable: () -> Unit) {
        database.runInTransaction { runnable.invoke() }
    }

    fun clearAllTables() {
        database.clearAllTables()
    }

    fun close() {
        database.close()
    }

    val uploadableTables: List<TrackedDao<*>>
        get() = database.uploadableTables

    /**
     * True when any uploadable table outside the skip set has an unuploaded count above zero.
     * FailedRead is always skipped, and Photo is skipped too unless includePhotos is true. The
     * count is evaluated for every table examined, skipped or not.
     */
    fun hasSomethingToUpload(includePhotos: Boolean): Boolean {
        val tablesToCheck = if (includePhotos) baseIgnore else baseIgnorePlusPhotos
        fun applicableAndRequiringUpload(tableName: ReaderTableName, count: Int) =
            !tablesToCheck.contains(tableName) && count > 0

        return uploadableTables.any { applicableAndRequiringUpload(it.tableName, it.getUnuploadedCount()) }
    }

    fun inTransaction(): Boolean = database.inTransaction()

    /**
     * pageSize defaults to 100 rows per page.
     */
    fun <T> runPagedQuery(query: (Int, Int) -> List<T>, pageSize: Int? = 100, action: (T) -> Unit) =
        with(DatabaseMaintenance) { database.runPagedQuery(query, pageSize, action) }

    /**
     * Sets the photos AUTOINCREMENT sequence to 2147483646, so the next photo row gets id
     * 2147483647, the largest Int.
     */
    fun setPhotoIdOverflowForTesting() {
        database.openHelper.writableDatabase.execSQL("UPDATE sqlite_sequence SET seq = 2147483646 WHERE name = 'photos'")
    }

    companion object {
        private val baseIgnore = setOf(ReaderTableName.FailedRead)
        private val baseIgnorePlusPhotos = baseIgnore + ReaderTableName.Photo
    }
}
