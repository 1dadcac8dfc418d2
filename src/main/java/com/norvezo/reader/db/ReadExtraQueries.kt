/*
 * Room DAO for readextra rows that serves UploadableTable and looks up extras by readid. Extras
 * link to reads only through the stored readid value, and updateReadId moves every extra from one
 * readid to another in one statement.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ReadExtraQueries : UploadableTable<ReadExtraEntity> {
    override val tableName = ReaderTableName.ReadExtra

    @Query("DELETE FROM readextra")
    abstract fun deleteAllReadsExtras(): Unit

    /**
     * A null extraid matches no row under SQL equality, so nothing is deleted.
     */
    @Query("DELETE FROM readextra WHERE extraid = :extraid")
    abstract fun deleteById(extraid: Int?)

    @Query("SELECT * FROM readextra WHERE readid = :readid")
    abstract fun getByReadId(readid: Int?): List<ReadExtraEntity>

    @Query("SELECT * FROM readextra WHERE extraid = :id")
    abstract override fun getById(id: Int): ReadExtraEntity?

    @Query("SELECT extraid FROM readextra")
    abstract override fun getAllIds(): Cursor

    @Query("SELECT extraid FROM readextra WHERE uploaded = 0")
    abstract override fun getUnuploadedIds(): Cursor

    /**
     * Returns the first match or null, and a null readid never matches.
     */
    @Query("SELECT * FROM readextra WHERE readid = :readid AND type = :type LIMIT 1")
    abstract fun getByTypeAndReadId(type: String, readid: Int?): ReadExtraEntity?

    @Query("UPDATE readextra SET uploaded = 1 WHERE extraid = :extraId")
    abstract override fun setUploaded(extraId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(row: ReadExtraEntity): Long

    @Query("SELECT COUNT(*) FROM readextra WHERE uploaded = 0")
    abstract override fun getUnuploadedCount(): Int

    /**
     * Uses Room's default abort strategy, so an existing extraid makes this insert throw, unlike
     * insertOrReplace.
     */
    @Insert
    abstract fun insert(readExtra: ReadExtraEntity)

    /**
     * A null oldreadid matches nothing, and a null newreadid clears readid on every matched extra.
     * Example: (4, 9) moves all extras from readid 4 to readid 9.
     */
    @Query("UPDATE readextra SET readid = :newreadid WHERE readid = :oldreadid")
    abstract fun updateReadId(oldreadid: Int?, newreadid: Int?)

    @Query("UPDATE readextra SET uploaded = 1 WHERE extraid in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)
}
