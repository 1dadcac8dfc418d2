/*
 * Room data access for the meterformat table, keyed by mfid: reads all rows or one by id, lists
 * ids through a Cursor and inserts with replacement.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MeterFormatQueries : TableWithIds<MeterFormatEntity> {

  @Query("SELECT * FROM meterformat")
  fun getAll(): List<MeterFormatEntity>

  @Query("SELECT * FROM meterformat WHERE mfid = :id")
  fun getById(id: Int): MeterFormatEntity

  @Query("SELECT mfid FROM meterformat")
  override fun getAllIds(): Cursor

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(row: MeterFormatEntity): Long
}
