/*
 * Room DAO for leakinvestigations that provides the UploadableTable members. Unuploaded ids and
 * all ids come back as cursors over _id, rows load by id, and the upload flag is set for one id or
 * for a batch.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.OnConflictStrategy

@androidx.room.Dao
abstract class LeakInvestigationQueries : UploadableTable<LeakInvestigationEntity> {
    override val tableName = ReaderTableName.LeakInvestigation

    /**
     * REPLACE overwrites a row with the same _id, and the returned Long is the row id.
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(entity: LeakInvestigationEntity): Long

    @androidx.room.Query("SELECT * FROM leakinvestigations WHERE _id = :id")
    abstract fun getById(id: Int): LeakInvestigationEntity?

    @androidx.room.Query("SELECT _id FROM leakinvestigations WHERE uploaded = 0")
    abstract override fun getUnuploadedIds(): Cursor

    @androidx.room.Query("SELECT _id FROM leakinvestigations")
    abstract override fun getAllIds(): Cursor

    @androidx.room.Query("UPDATE leakinvestigations SET uploaded = 1 WHERE _id = :id")
    abstract override fun setUploaded(id: Int)

    @androidx.room.Query("UPDATE leakinvestigations SET uploaded = 1 WHERE _id in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)

    /**
     * Falls as setUploaded or setAllAsUploaded flag rows.
     */
    @androidx.room.Query("SELECT COUNT(*) FROM leakinvestigations WHERE uploaded = 0")
    abstract override fun getUnuploadedCount(): Int
}
