/*
 * Room DAO for the read table, whose rows are keyed by readId and grouped by mid, with uploaded
 * and deleted flags. Most listing queries skip deleted rows, while the UploadableTable members
 * ignore the deleted flag. The paged variants use LIMIT and OFFSET so callers can walk the table
 * in chunks.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ReadQueries : UploadableTable<ReadEntity> {
    override val tableName = ReaderTableName.Read

    @Query("SELECT * FROM read WHERE deleted = 0 ORDER BY datetimestamp ASC")
    abstract fun getAllNonDeletedByDate(): List<ReadEntity>

    @Query("SELECT readId FROM read WHERE mid = :mid")
    abstract fun getReadsIdsByMid(mid: Int): List<Int>

    @Query("DELETE FROM read")
    abstract fun deleteAllReads(): Unit

    @Insert
    abstract fun insertAll(readEntities: List<ReadEntity>)

    /**
     * Includes deleted reads, so it can return a read that the non-deleted listings hide.
     */
    @Query("SELECT * FROM read WHERE mid = :meterId ORDER BY datetimestamp DESC LIMIT 1")
    abstract fun getMostRecentReadForMid(meterId: Int): ReadEntity?

    @Query("SELECT count (distinct mid) FROM read WHERE uploaded = 0 AND deleted = 0")
    abstract fun distinctUnuploadedMeterCount(): Int

    /**
     * Picks the highest readId, not the latest datetimestamp, and gives null when the mid has no
     * non-deleted read. Example: ids 3 and 7 with 7 deleted gives 3.
     */
    @Query("SELECT max(readId) FROM read WHERE mid = :mid AND deleted = 0")
    abstract fun getLastNonDeletedReadIdForMeter(mid: Int): Int?

    @Query("SELECT readId FROM read")
    abstract override fun getAllIds(): Cursor

    @Query("SELECT readId FROM read WHERE uploaded = 0")
    abstract override fun getUnuploadedIds(): Cursor

    @Query("SELECT COUNT(*) FROM read WHERE uploaded = 0")
    abstract override fun getUnuploadedCount(): Int

    @Query("UPDATE read SET uploaded = 1 WHERE readId = :readId")
    abstract override fun setUploaded(readId: Int)

    @Query("SELECT * FROM read WHERE readId = :readId LIMIT 1")
    abstract override fun getById(readId: Int): ReadEntity?

    @Query("SELECT COUNT(*) FROM read")
    abstract fun getReadsCount(): Int

    /**
     * The WHERE clause already keeps only mids in the array, so the CASE term is 0 for every row.
     * Results therefore come out by mid ascending, then newest first, whatever the array order.
     */
    @Query("SELECT * FROM read WHERE deleted = 0 AND mid IN (:mids) ORDER BY CASE WHEN mid IN (:mids) THEN 0 ELSE 1 END, mid ASC, datetimestamp DESC")
    abstract fun getNonDeletedReadsWithAndSortedByMids(mids: IntArray): List<ReadEntity>

    @Query("SELECT COUNT(*) FROM read WHERE mid = :mid AND uploaded = 0")
    abstract fun getUnuploadedReadCountForMid(mid: Int): Int

    @Query("UPDATE read SET uploaded = 1 WHERE readId in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)

    /**
     * Deletes only when reading is 0; otherwise the call changes nothing.
     */
    @Query("DELETE FROM read WHERE readId = :readId AND reading = 0")
    abstract fun deleteByReadIdManualRead(readId: Int)

    /**
     * A null readId matches no row, so null comes back.
     */
    @Query("SELECT * FROM read WHERE readId = :readId LIMIT 1")
    abstract fun getReadById(readId: Int?): ReadEntity?

    @Query("UPDATE read SET uploaded = :newValue WHERE readId = :readId")
    abstract fun setUploadedByReadId(readId: Int?, newValue: Boolean)

    @Query("SELECT count (*) FROM read")
    abstract fun getCountForReloadProgress(): Int

    @Query("SELECT * FROM read WHERE type = :serial")
    abstract fun getReadsBySerialForTests(serial: String): List<ReadEntity>

    @Query("SELECT * FROM read WHERE mid = :mid")
    abstract fun getReadsByMidForTests(mid: Int): List<ReadEntity>

    /**
     * Returns a cursor of mid values that the caller must close.
     */
    @Query("SELECT DISTINCT mid FROM read WHERE uploaded = 1 AND mid IN (:mids) AND mid IS NOT NULL ORDER BY datetimestamp ASC LIMIT :limit")
    abstract fun getDistinctMidsUploadedSortedAsc(mids: IntArray, limit: Int): Cursor

    /**
     * Newest unuploaded ids come first. Example: limit 50 with offset 100 yields the 101st to
     * 150th. Setting rows uploaded between pages shrinks the set and shifts later offsets.
     */
    @Query("SELECT readId FROM read WHERE uploaded = 0 ORDER BY read.datetimestamp DESC LIMIT :limit OFFSET :offset")
    abstract fun getNonUploadedReadIds(limit: Int, offset: Int): Cursor

    /**
     * Pages non-deleted reads in the same mid-then-newest order as
     * getNonDeletedReadsWithAndSortedByMids, but across all mids.
     */
    @Query("SELECT * FROM read WHERE deleted = 0 ORDER BY mid ASC, datetimestamp DESC LIMIT :limit OFFSET :offset")
    abstract fun getNonDeletedReadsByMidAndTimePaged(limit: Int, offset: Int): List<ReadEntity>

    @Query("SELECT uploaded FROM read WHERE readId = :readId LIMIT 1")
    abstract fun isUploaded(readId: Int): Boolean

    /**
     * A row with an existing readId is deleted and reinserted; returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(readEntity: ReadEntity): Long
}
