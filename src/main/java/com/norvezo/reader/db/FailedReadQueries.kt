/*
 * Room DAO over failedreads that inserts rows, finds the ones not yet uploaded, flags them as
 * uploaded, and counts or looks them up by meter id. Upload code works through the UploadableTable
 * members. It reads unuploaded _id values from a cursor, loads each row by id, then marks rows
 * with setUploaded or setAllAsUploaded so they drop out of later unuploaded queries and counts.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.OnConflictStrategy

@androidx.room.Dao
abstract class FailedReadQueries : UploadableTable<FailedReadEntity> {
    override val tableName = ReaderTableName.FailedRead

    /**
     * ABORT makes an insert with an existing _id fail, while insertAll and insertOrReplace
     * overwrite that row instead.
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insert(failedReadEntity: FailedReadEntity)

    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(failedReads: List<FailedReadEntity>)

    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(row: FailedReadEntity): Long

    @androidx.room.Query("SELECT * FROM failedreads WHERE _id = :id")
    abstract fun getById(id: Int): FailedReadEntity?

    @androidx.room.Query("SELECT _id FROM failedreads WHERE uploaded = 0")
    abstract override fun getUnuploadedIds(): Cursor

    /**
     * Pages newest-first by _id; for example, limit 50 with offset 100 returns the 101st to 150th
     * newest unuploaded ids.
     */
    @androidx.room.Query("SELECT _id FROM failedreads WHERE uploaded = 0 ORDER BY _id DESC limit :limit OFFSET :offset")
    abstract fun getUnuploadedFailedReadIds(limit: Int, offset: Int): Cursor

    @androidx.room.Query("SELECT _id FROM failedreads")
    abstract override fun getAllIds(): Cursor

    @androidx.room.Query("UPDATE failedreads SET uploaded = 1 WHERE _id = :id")
    abstract override fun setUploaded(id: Int)

    @androidx.room.Query("UPDATE failedreads SET uploaded = 1 WHERE _id in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)

    @androidx.room.Query("DELETE FROM failedreads WHERE _id = :failedReadId")
    abstract fun deleteById(failedReadId: Int?)

    @androidx.room.Query("SELECT COUNT(*) FROM failedreads WHERE uploaded = 0")
    abstract override fun getUnuploadedCount(): Int

    @androidx.room.Query("SELECT COUNT(*) FROM failedreads WHERE mid = :mid")
    abstract fun countForMeter(mid: Int): Int

    @androidx.room.Query("SELECT COUNT(*) FROM failedreads")
    abstract fun getCount(): Int

    @androidx.room.Query("SELECT * FROM failedreads WHERE mid IN (:mids) ORDER BY mid DESC")
    abstract fun getAllForMids(mids: IntArray): List<FailedReadEntity>

    @androidx.room.Query("DELETE FROM failedreads")
    abstract fun deleteAllFailedReads()

    /**
     * ft is a LIKE pattern, so % and _ in it act as wildcards; the query returns a count rather
     * than rows.
     */
    @androidx.room.Query("SELECT count(_id) FROM failedreads WHERE mid = :mid AND type like :ft")
    abstract fun getFailedReadsForMeterOfType(mid: Int, ft: String): Int

    @androidx.room.Query("SELECT count(_id) FROM failedreads")
    abstract fun getCountForReloadProgress(): Int

    /**
     * Takes the mids of the 2000 newest rows by _id, so a meter with several failures appears more
     * than once.
     */
    @androidx.room.Query("select mid 'LatestFailedReadsMid' from (select mid from failedreads ORDER BY _id DESC LIMIT 2000)")
    abstract fun getLatestFailedReadsMids(): List<Int>
}
