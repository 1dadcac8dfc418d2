/*
 * Room DAO over the METER table with typed, paged and Cursor reads plus flag updates. Most reads
 * keep only active meters, meaning deleted is 0 or NULL and replacedByMeterId is empty, written
 * inline or through Q_WHERE_METER_NON_DELNRL. The UploadableTable side treats a row as pending
 * when saved is 0 or mid is non-negative and not flagged deleted. deleteMeter only flags a row,
 * while deleteAll and the debug methods remove rows.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.norvezo.reader.db.model.CollectionMethod

@Dao
abstract class MeterQueries : UploadableTable<MeterEntity> {
    @Query("SELECT * FROM Meter where mid = :id")
    abstract fun getById(id: Int): MeterEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(meterEntity: MeterEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(meterEntities: List<MeterEntity>)

    @Query("SELECT meterSerial AS serial, mid FROM METER WHERE (deleted IS NULL OR deleted =0) AND (replacedByMeterId IS NULL OR replacedByMeterId ='')")
    abstract fun getAllNonDeletedNorReplacedMeters(): Cursor

    @Query("SELECT DISTINCT ORG, orgName FROM METER ORDER BY orgName COLLATE NOCASE ASC")
    abstract fun getDistinctGroups(): Cursor

    @Query("SELECT mid FROM METER WHERE (ORG = :amrgid) AND (deleted IS NULL OR deleted =0) AND (replacedByMeterId IS NULL OR replacedByMeterId ='')")
    abstract fun getGroupMeterIds(amrgid: Int): List<Int>

    // Nearby meters, ordered by distance to the given meter
    @Query(
        "SELECT mid FROM METER, " +
            "(SELECT gpslon AS targetLon, gpslat AS targetLat FROM METER WHERE mid = :mid) " +
            "WHERE floor(gpslon / 0.001) >= floor(targetLon / 0.001) - 1 " +
            "AND floor(gpslon / 0.001) <= floor(targetLon / 0.001) + 1 " +
            "AND floor(gpslat / 0.001) >= floor(targetLat / 0.001) - 1 " +
            "AND floor(gpslat / 0.001) <= floor(targetLat / 0.001) + 1 " +
            "AND mid != :skipGroupId " +
            "ORDER BY (gpslon - targetLon) * (gpslon - targetLon) + " +
            "         (gpslat - targetLat) * (gpslat - targetLat) ASC"
    )
    /**
     * Buckets coordinates into 0.001-degree cells, keeps the 3x3 block of cells around the
     * target's cell, and sorts by squared degree distance. For example, target lon 12.3456 is cell
     * 12345, so lon from 12.344 up to but not including 12.347 passes. The target itself is kept
     * unless skipGroupId equals mid. An unknown mid, or NULL coordinates, yields no rows.
     */
    abstract fun getMidsForMeterProximityGroup(mid: Int, skipGroupId: Int): List<Int>

    @Query("SELECT $Q_KEY_METER_SEARCH_PROPS FROM METER where $Q_WHERE_METER_NON_DELNRL ORDER BY mid desc")
    abstract override fun getAllIds(): Cursor

    data class MeterMiu(
        val mid: Int,
        val miu: String,
        val collectionMethod: CollectionMethod
    )
    /**
     * Uses the same pending filter as getUnuploadedMetersPaged and returns three columns as a
     * Cursor the caller must close. ORDER BY mid keeps LIMIT/OFFSET pages from overlapping while
     * the table is unchanged.
     */
    @Query("SELECT mid, miu, collectionMethod FROM METER WHERE" +
            " (saved = 0 OR mid >= 0) AND (deleted = 0 OR deleted IS NULL)" +
            " ORDER BY mid ASC" +
            " LIMIT :limit OFFSET :offset")
    abstract fun getAllNonUploadedMetersOrReadsMids(limit: Int, offset: Int): Cursor

    data class MeterSerial(
        val mid: Int,
        val serial: String,
    )
    @Query("SELECT mid, meterSerial AS serial FROM Meter")
    abstract fun getAllMeterSerials(): List<MeterSerial>

    @Query("SELECT mid, miu, collectionMethod FROM Meter")
    abstract fun getAllMeterMius(): List<MeterMiu>

    @Query("SELECT mid FROM Meter")
    abstract fun getAllMids(): List<Int>

    @Query("SELECT count(*) FROM Meter" +
            " WHERE (saved = 0 OR mid >= 0) AND (deleted = 0 OR deleted IS NULL)")
    /**
     * Counts exactly the rows that getUnuploadedIds and getUnuploadedMetersPaged walk, so it can
     * size progress or page counts.
     */
    abstract override fun getUnuploadedCount(): Int

    @Query("SELECT mid from Meter" +
            " WHERE (saved = 0 OR mid >= 0) AND (deleted = 0 OR deleted IS NULL)" +
            " ORDER BY mid ASC")
    abstract override fun getUnuploadedIds(): Cursor

    @Query("SELECT * from Meter" +
            " WHERE (saved = 0 OR mid >= 0) AND (deleted = 0 OR deleted IS NULL)" +
            " ORDER BY mid ASC" +
            " LIMIT :limit OFFSET :offset")
    abstract fun getUnuploadedMetersPaged(limit: Int, offset: Int): List<MeterEntity>

    @Query("SELECT mid FROM METER where $Q_WHERE_METER_NON_DELNRL AND skipRetainTag = 1" +
            " LIMIT :limit OFFSET :offset")
    abstract fun getMetersWithSkipRetainTag(limit: Int, offset: Int): List<Int>

    @Query("UPDATE Meter SET saved = 1 WHERE mid = :mid")
    abstract override fun setUploaded(mid: Int)

    @Query("UPDATE Meter SET saved = 1 WHERE mid in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)

    @Query("DELETE FROM METER")
    abstract fun deleteAll()

    /**
     * Soft delete: the row stays and drops out of the queries that filter on deleted.
     */
    @Query("UPDATE METER SET deleted = 1 WHERE mid = :mid")
    abstract fun deleteMeter(mid: Int)

    /**
     * Pairs with getMidBySerial. A count above 1 shows the serial is shared among active meters,
     * while getMidBySerial returns only one mid, or null when none match.
     */
    @Query("SELECT count(*) from METER WHERE (meterSerial = :serial) AND (deleted IS NULL OR deleted =0) AND (replacedByMeterId IS NULL OR replacedByMeterId ='')")
    abstract fun getCountOfMetersWithSerial(serial: String): Int

    @Query("SELECT mid from METER WHERE (meterSerial = :serial) AND (deleted IS NULL OR deleted =0) AND (replacedByMeterId IS NULL OR replacedByMeterId ='')")
    abstract fun getMidBySerial(serial: String): Int?

    @RawQuery
    abstract fun getMeterMidsRawQuery(query: SupportSQLiteQuery): Array<Int>

    @Query("DELETE FROM Meter WHERE (mid < 0)")
    abstract fun debugDeleteNewAndChangedMeters()

    @Query("SELECT $Q_PROJ_METERWITHREL FROM METER where $Q_WHERE_METER_NON_DELNRL" +
            " LIMIT :limit OFFSET :offset")
    abstract fun getMetersPaged(limit: Int, offset: Int): List<MeterEntity>

    @Query("SELECT $Q_PROJ_METERWITHREL FROM METER where $Q_WHERE_METER_NON_DELNRL AND mid IN (:mids) ORDER BY mid ASC")
    abstract fun getAllForMidsAsc(mids: IntArray): List<MeterEntity>

    @Query("SELECT * FROM METER WHERE mid IN (:mids)")
    abstract fun getMetersByIds(mids: List<Int>): List<MeterEntity>

    @Query("SELECT count(mid) FROM METER")
    abstract fun getCountForReloadProgress(): Int

    /**
     * A meter counts when isBookmarked is 1, or when mid is non-negative and wasBookmarked is 1.
     */
    @Query("SELECT count(mid) FROM METER where $Q_WHERE_METER_NON_DELNRL AND (isBookmarked = 1 OR (mid >= 0 AND wasBookmarked = 1))")
    abstract fun getBookmarkedCount(): Int

    /**
     * ifnull turns an empty result into 0, so this returns 0 rather than null when no row has
     * saved = 0. The next method keeps null for that case.
     */
    @Query("SELECT ifnull(max(mid), 0) FROM METER where saved = 0")
    abstract fun lastSavedNewMeterId(): Int?

    @Query("SELECT ifnull(max(mid), null) FROM METER where $Q_WHERE_METER_NON_DELNRL AND saved = 0")
    abstract fun lastSavedAndNonDeletedNorReplacedNewMeterId(): Int?

    @Query("SELECT $Q_KEY_METER_SEARCH_PROPS FROM METER where $Q_WHERE_METER_NON_DELNRL " +
            "AND (meterSerial LIKE :searchText ESCAPE '\\' OR orgName LIKE :searchText ESCAPE '\\')")
    /**
     * searchText is bound as given, so the caller supplies % or _ wildcards and escapes literal
     * ones with a backslash. Either meterSerial or orgName may match.
     */
    abstract fun getMeterOrRenviTiaIdsMatching(searchText: String) : Array<Int>

    /**
     * Deletes whole meter rows whose SkipRetainTag is 0, not just the tag.
     */
    @Query("DELETE FROM METER WHERE SkipRetainTag = 0")
    abstract fun debugClearSpecialInstructions()

    /**
     * Removes rows whose mid is NULL or appears as another row's replacedByMeterId.
     */
    @Query("DELETE FROM METER WHERE mid IS NULL OR mid IN (SELECT replacedByMeterId FROM METER)")
    abstract fun debugClearAllReplacedByMid()

    @Query(
        "SELECT mid FROM Meter " +
            "WHERE deleted = 1 OR (replacedByMeterId IS NOT NULL AND replacedByMeterId != '') " +
            "ORDER BY meterSerial"
    )
    /**
     * Returns meters flagged deleted = 1 or carrying a non-empty replacedByMeterId, sorted by
     * serial rather than mid.
     */
    abstract fun getAllDeletedOrReplacedMeters(): List<Int>

    /**
     * Returns SQLite's rowid, not the mid column, for the active meter with this exact serial.
     */
    @Query("SELECT rowid FROM Meter WHERE meterSerial = :meterSerial AND (deleted = 0 OR deleted IS NULL) AND (replacedByMeterId IS NULL OR replacedByMeterId = '')")
    abstract fun getMidBySerialOnActiveMeters(meterSerial: String): Int?

    @Query("SELECT * FROM Meter WHERE mid = :mid")
    abstract fun getMeterById(mid: Int?): MeterEntity?

    @Query("SELECT rowid FROM Meter WHERE meterSerial LIKE :searchText ORDER BY meterSerial")
    abstract fun getMidsMatchingSerialText(searchText: String): Array<Int>

    /**
     * Names the table for UploadableTable callers.
     */
    override val tableName = ReaderTableName.Meter
}
