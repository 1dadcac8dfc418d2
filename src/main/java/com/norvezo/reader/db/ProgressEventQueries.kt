/*
 * Room DAO for progressevent rows that supplies UploadableTable with id cursors, the unuploaded
 * count and uploaded-flag updates, and adds lookups and deletes by mid and eventType. Upload state
 * lives only in the uploaded column: new entities default to 0, and setUploaded or
 * setAllAsUploaded move rows to 1.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ProgressEventQueries : UploadableTable<ProgressEventEntity> {
    override val tableName = ReaderTableName.ProgressEvent

    @Query("DELETE FROM progressevent")
    abstract fun deleteAll(): Unit

    @Query("DELETE FROM progressevent WHERE mid = :mid")
    abstract fun deleteByMid(mid: Int)

    @Query("SELECT * FROM progressevent")
    abstract fun getAll(): List<ProgressEventEntity>

    /**
     * Returns only the first matching row, or null; deleteByMidAndEventType removes every match
     * instead.
     */
    @Query("SELECT * FROM progressevent WHERE mid = :mid AND eventType = :eventType LIMIT 1")
    abstract fun getByMeterAndType(mid: Int, eventType: String): ProgressEventEntity?

    @Query("SELECT * FROM progressevent WHERE progresseventid = :id LIMIT 1")
    abstract override fun getById(id: Int): ProgressEventEntity?

    @Query("SELECT progresseventid FROM progressevent")
    abstract override fun getAllIds(): Cursor

    /**
     * The caller must close the returned cursor; a row stays listed until one of the setUploaded
     * methods sets its flag.
     */
    @Query("SELECT progresseventid FROM progressevent WHERE uploaded = 0")
    abstract override fun getUnuploadedIds(): Cursor

    @Query("SELECT count (*) FROM progressevent")
    abstract fun getCount(): Int

    @Query("SELECT COUNT(*) FROM progressevent WHERE uploaded = 0")
    abstract override fun getUnuploadedCount(): Int

    @Query("UPDATE progressevent SET uploaded = 1 WHERE progresseventid = :id")
    abstract override fun setUploaded(id: Int)

    @Query("UPDATE progressevent SET uploaded = 1 WHERE progresseventid in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)

    @Query("DELETE FROM progressevent WHERE mid = :mid AND eventType = :eventType")
    abstract fun deleteByMidAndEventType(mid: Int, eventType: String)

    /**
     * A row whose progresseventId already exists is deleted and reinserted, and a null id always
     * adds a new row; returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(row: ProgressEventEntity): Long

    /**
     * Unlike insertOrReplace, an existing id leaves the stored row untouched and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(progressEventEntity: ProgressEventEntity): Long
}
