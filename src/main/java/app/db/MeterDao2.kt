/*
 * Declares the Room queries for the meter table and a few lookups in mmgroup, and Room generates
 * each body from its annotation. The TrackedDao overrides supply the table name, single-row upsert
 * and lookup, id and unuploaded cursors, unuploaded count and the uploaded setters. The other
 * methods cover serial search, paging, counts and bulk deletes. Several queries treat rows with
 * deleted=1 or a non-null replacedByMid as inactive, while others read every row, so check each
 * filter before reusing a method.
 */
package app.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.model.CollectionMethod

@Dao
abstract class MeterDao2 : TrackedDao<MeterEntity> {
    /**
     * Tells TrackedDao members that this DAO works on the Meter table.
     */
    override val tableName: ReaderTableName = ReaderTableName.Meter

    /**
     * REPLACE deletes a row with the same key and inserts the new one, returning the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertOrReplace(meter: MeterEntity): Long

    /**
     * Each element follows the same replace rule, and nothing is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(meters: List<MeterEntity>)

    /**
     * Returns null when no meter has that mid.
     */
    @Query("SELECT * FROM meter WHERE mid = :id")
    abstract override fun getById(id: Int): MeterEntity?

    @Query("SELECT * FROM meter WHERE mid = :id")
    abstract fun getMeterById(id: Int?): MeterEntity?

    @Query("SELECT distinct name FROM mmgroup ORDER BY midOrder")
    abstract fun getDistinctGroups(): Cursor

    /**
     * This function searches for meter OR AMR Group IDs which match a given simple meter serial search string (e.g. "*1*2"
     * or "12345679"). The IDs are returned as an array.
     */
    @Query("""
        SELECT mid 
        FROM meter
        WHERE ((meterSerial LIKE ('%' || :serialRegex || '%')) AND (deleted = 0))
        UNION
        SELECT groupid
        FROM mmgroup
        WHERE name LIKE ('%' || :serialRegex || '%')
    """)
    /**
     * The text is wrapped in %, so "23" matches serial "12345", and any % or _ in it acts as a
     * wildcard. UNION drops duplicates, so a meter mid equal to a group id appears once.
     */
    abstract fun getMeterOrRenviTiaIdsMatching(serialRegex: String): Array<Int>

    /**
     * The caller's query must select one integer column of mids.
     */
    @RawQuery
    abstract fun getMeterMidsRawQuery(query: SupportSQLiteQuery): Array<Int>

    /**
     * This function searches for IDs of meters which match a given simple meter serial search string (e.g. "*1*2" or "12345679").
     * Note that this DOES NOT do any group searching (which will be done with the getMeterOrRenviTiaIdsMatching
     * function).
     */
    @Query("""
        SELECT mid 
        FROM meter
        WHERE ((meterSerial LIKE ('%' || :serialRegex || '%')) AND (deleted = 0))
        ORDER BY meterSerial
    """)
    /**
     * Returns an empty array when nothing matches.
     */
    abstract fun getMidsMatchingSerialText(serialRegex: String): Array<Int>

    /**
     * meterMiu is renamed to miu so the columns map onto MeterMiu fields, and deleted meters are
     * included.
     */
    @Query("SELECT meterMiu AS miu,mid,meterSerial,collectionMethod FROM meter")
    abstract fun getAllMeterMius(): List<MeterMiu>

    /**
     * meterSerial is renamed to serial to match MeterSerial.
     */
    @Query("SELECT mid,meterSerial AS serial FROM meter")
    abstract fun getAllMeterSerials(): List<MeterSerial>

    /**
     * Counts every row with that serial, including deleted and replaced meters.
     */
    @Query("SELECT count(*) from meter where meterSerial=:serial")
    abstract fun getCountOfMetersWithSerial(serial: String): Int

    /**
     * Returns null when no active meter matches, and only the first row if several do.
     */
    @Query("SELECT mid from meter where meterSerial=:serial and deleted=0 and replacedByMid is null")
    abstract fun getMidBySerialOnActiveMeters(serial: String): Int?

    @Query("SELECT mid from meter where meterSerial=:serial")
    abstract fun getMidBySerial(serial: String): Int?

    @Query("SELECT mid from meter")
    abstract fun getAllMids(): List<Int>
    /**
     * Each array element becomes one IN value, and mids that do not exist are skipped.
     */
    @Query("SELECT * from meter where mid in (:mids) ORDER BY mid ASC")
    abstract fun getAllForMidsAsc(mids: IntArray): List<MeterEntity>

    /**
     * No ORDER BY, so rows come back in the order the database returns them.
     */
    @Query("SELECT * from meter where mid in (:ids)")
    abstract fun getMetersByIds(ids: List<Int>): List<MeterEntity>

    /**
     * Only MIU and OPTICAL_REFLECTANCE meters are returned, and deleted rows are not filtered.
     */
    @Query("""SELECT mid,meterSerial,collectionMethod from meter where collectionMethod IN ("MIU","OPTICAL_REFLECTANCE")""")
    abstract override fun getAllIds(): Cursor

    /** Returns a cursor of meter IDs & read unique IDs WHERE:
     * - optical meters have no reads row, or the meter has a reads row which is not uploaded
     * - the read is not of reading type 2, or it is printed, or it has read pairs
     * - the read time is valid, unless it is an optical meter without a reads row */
    @Query("""SELECT distinct m.mid, r.readUniqueId from meter m 
        LEFT OUTER JOIN reads r ON m.mid=r.mid AND r.readingType=1
        LEFT OUTER JOIN readDetails rd ON r.readId=rd.readId
        LEFT OUTER JOIN readPairs rp ON rd.readDetailId=rp.readDetailId 
        WHERE
            (
                (m.collectionMethod="OPTICAL_REFLECTANCE" AND r.readId is null) OR 
                ( (r.readId is not null) AND (r.uploaded=0)  )
            )
            AND ( 
                (r.readId is null) OR 
                (r.readingType!=2) OR 
                (rd.printedReading=1) OR 
                (rp.readDetailId=rd.readDetailId) 
            )
            AND ( 
                r.readTime>946684800  
                OR ( 
                    m.collectionMethod="OPTICAL_REFLECTANCE" AND r.readId is null
                )
            )
    """)
    /**
     * Example: an optical meter with no type-1 read gives (mid, null). A MIU meter whose read has
     * uploaded=0 and a readTime past the cutoff gives (mid, readUniqueId), while uploaded=1 gives
     * nothing. DISTINCT merges the copies that several readDetails or readPairs rows would create.
     */
    abstract override fun getUnuploadedIds(): Cursor

    /**
     * Does nothing when the mid is absent.
     */
    @Query("DELETE FROM meter WHERE mid = :mid")
    abstract fun deleteMeter(mid: Int)

    /**
     * Only deleted rows with no replacement are removed, and rows with replacedByMid set stay.
     */
    @Query("DELETE FROM meter WHERE deleted=1 and replacedByMid is null")
    abstract fun debugClearAllReplacedByMid()

    /**
     * Removes every meter row, deleted or not.
     */
    @Query("DELETE FROM meter")
    abstract fun deleteAll()

    @Query("SELECT count(*) from meter")
    abstract fun getCountForReloadProgress(): Int

    /**
     * Counts only rows that have readerType 2 and bookmark set.
     */
    @Query("SELECT count(*) from meter where readerType=2 and bookmark=true")
    abstract fun getBookmarkedCount(): Int

    /**
     * Deleted rows are counted too if they are not uploaded.
     */
    @Query("SELECT count(*) from meter where uploaded=0")
    abstract override fun getUnuploadedCount(): Int

    /**
     * Bitwise AND: mask 6 matches tags 2, 4 or 7 but not 1 or 8.
     */
    @Query("SELECT mid from meter where (skipRetainTag & :retainTagMask) > 0 LIMIT :limit")
    abstract fun getMetersWithSkipRetainTag(retainTagMask: Int, limit: Int): List<Int>

    /**
     * Newest mid first, so limit 50 with offset 100 gives the third page. Rows inserted between
     * calls shift later pages.
     */
    @Query("SELECT * from meter ORDER BY mid DESC LIMIT :limit OFFSET :offset")
    abstract fun getMetersPaged(limit: Int, offset: Int): List<MeterEntity>
    /**
     * Pages through rows with uploaded=0 in the same way, newest mid first.
     */
    @Query("SELECT * FROM meter WHERE uploaded = 0 ORDER BY mid DESC LIMIT :limit OFFSET :offset")
    abstract fun getUnuploadedMetersPaged(limit: Int, offset: Int): List<MeterEntity>

    @Query("SELECT proxy1,proxy2,proxy3,proxy4,proxy5 FROM meter WHERE mid = :mid LIMIT :limit")
    abstract fun getMidsForMeterProximityGroup(mid: Int, limit: Int): List<Int>

    /**
     * DISTINCT collapses repeated membership rows for a meter.
     */
    @Query("SELECT distinct mmgroup.mid FROM mmgroup where mmgroup.groupid = :groupid")
    abstract fun getGroupMeterIds(groupid: Int): List<Int>

    /**
     * Skips deleted rows but keeps replaced ones.
     */
    @Query("SELECT mid,uploaded from meter where uploaded=0 and deleted=0 LIMIT :limit OFFSET :offset")
    abstract fun getAllNonUploadedMetersOrReadsMids(limit: Int, offset: Int): Cursor

    @Query("SELECT mid,replacedByMid from meter where deleted=1 or replacedByMid is not null")
    abstract fun getAllDeletedOrReplacedMeters(): List<Int>

    /**
     * The caller owns the returned Cursor and must close it.
     */
    @Query("SELECT mid from meter where deleted=0 and replacedByMid is null")
    abstract fun getAllNonDeletedNorReplacedMeters(): Cursor

    /**
     * max over no rows is NULL, so null means no active meter with a positive mid exists.
     */
    @Query("SELECT max(mid) from meter where mid>0 and deleted=0 and replacedByMid is null")
    abstract fun lastSavedAndNonDeletedNorReplacedNewMeterId(): Int?

    @Query("SELECT max(mid) from meter where mid>0")
    abstract fun lastSavedNewMeterId(): Int?

    @Query("UPDATE meter SET specialInstructions='' WHERE specialInstructions is NULL")
    abstract fun debugClearSpecialInstructions()

    /**
     * Only rows with mid above 0 are removed, and rows with mid 0 or below remain.
     */
    @Query("DELETE FROM meter WHERE mid>0")
    abstract fun debugDeleteNewAndChangedMeters()

    /**
     * Set the given meter rows to uploaded
     */
    @Query("UPDATE meter SET uploaded = 1 WHERE mid in (:mids)")
    abstract override fun setAllAsUploaded(mids: IntArray)

    /**
     * Does nothing when the mid is absent.
     */
    @Query("UPDATE meter SET uploaded = 1 WHERE mid = :mid")
    abstract override fun setUploaded(mid: Int)

    /**
     * The field names match the column names returned by getAllMeterSerials.
     */
    data class MeterSerial constructor(
        val mid: Int,
        val serial: String
    )

    /**
     * Filled by getAllMeterMius, with the collectionMethod column mapped onto the enum.
     */
    data class MeterMiu constructor(
        val mid: Int,
        val miu: String,
        val collectionMethod: CollectionMethod
    )

}
