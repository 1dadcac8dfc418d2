/*
 * Declares the full set of queries a concrete meter data-access class must provide, on top of the
 * SyncableDao contract it extends. Only tableName has a body, fixing the table to
 * ReaderTableName.Meter. Every other member is left abstract, including the SyncableDao
 * upload-tracking members redeclared here. The two nested data classes are the row shapes returned
 * by the miu and serial listing queries.
 */
package app.db.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.model.CollectionMethod

abstract class MeterDaoBase : SyncableDao {
    /**
     * This value is shared by every subclass, so a caller holding only the SyncableDao type still
     * sees the Meter table.
     */
    override val tableName: ReaderTableName = ReaderTableName.Meter

    /**
     * Redeclared as returning a non-null MeterEntity, unlike getMeterById below, which takes and
     * returns nullable values.
     */
    abstract override fun getById(id: Int): MeterEntity

    abstract fun getAllNonDeletedNorReplacedMeters(): Cursor
    abstract fun debugClearSpecialInstructions()
    abstract fun deleteMeter(mid: Int)
    abstract fun getCountForReloadProgress(): Int
    abstract override fun insertOrReplace(entity: DbEntity): Long

    abstract fun deleteAll()
    abstract fun insertAll(meterEntities: List<MeterEntity>)
    abstract fun getMidBySerial(serial: String): Int?
    abstract fun getCountOfMetersWithSerial(serial: String): Int
    abstract fun getAllDeletedOrReplacedMeters(): List<Int>
    abstract fun getMeterOrRenviTiaIdsMatching(text: String): Array<Int?>
    abstract fun debugClearAllReplacedByMid()
    abstract fun getMidBySerialOnActiveMeters(serial: String): Int?
    abstract fun getMeterMidsRawQuery(query: SupportSQLiteQuery): Array<Int?>
    abstract fun getGroupMeterIds(groupId: Int): List<Int>
    abstract fun getDistinctGroups(): Cursor
    abstract override fun getAllIds(): Cursor
    abstract fun getAllMids(): List<Int>
    abstract fun getMeterById(mid: Int?): MeterEntity?
    abstract fun getMetersPaged(offset: Int, limit: Int): List<MeterEntity>
    abstract fun getUnuploadedMetersPaged(offset: Int, limit: Int): List<MeterEntity>
    abstract fun getMetersByIds(ids: List<Int>): List<MeterEntity>
    /**
     * Overload of the DbEntity version above: a call whose argument is statically typed
     * MeterEntity resolves here, because Kotlin picks the more specific parameter type.
     */
    abstract fun insertOrReplace(meterEntity: MeterEntity): Long
    abstract fun lastSavedNewMeterId(): Int?
    abstract fun lastSavedAndNonDeletedNorReplacedNewMeterId(): Int?
    abstract fun getAllForMidsAsc(mids: IntArray): List<MeterEntity>
    abstract fun getMidsMatchingSerialText(textToSearchFor: String): Array<Int?>
    abstract fun getMetersWithSkipRetainTag(offset: Int, limit: Int): List<Int>
    abstract fun getMidsForMeterProximityGroup(mid: Int, searchRange: Int): List<Int>
    abstract fun getAllMeterMius(): List<MeterMiu>
    abstract fun getAllMeterSerials(): List<MeterSerial>
    abstract fun getAllNonUploadedMetersOrReadsMids(offset: Int, limit: Int): Cursor
    abstract fun debugDeleteNewAndChangedMeters()
    abstract fun getBookmarkedCount(): Int

    abstract override fun getUnuploadedCount(): Int
    abstract override fun getUnuploadedIds(): Cursor
    abstract override fun setUploaded(id: Int)
    abstract override fun setAllAsUploaded(ids: IntArray)

    /**
     * Row shape for getAllMeterMius, pairing a meter id with its miu string and collection method.
     */
    data class MeterMiu (
        val mid: Int,
        val miu: String,
        val collectionMethod: CollectionMethod
    )

    /**
     * Row shape for getAllMeterSerials, pairing a meter id with its serial.
     */
    data class MeterSerial (
        val mid: Int,
        val serial: String
    )
}
