/*
 * Room data access for the meterattributes table, keyed by maid, with lookups by id, an id Cursor
 * and replacing inserts.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MeterAttributesQueries : TableWithIds<MeterAttributesEntity> {

  @Query("SELECT * FROM meterattributes WHERE maid = :id")
  fun getById(id: Int): MeterAttributesEntity

  /**
   * Overload taking a Long, such as a returned row id, that runs the same query as the Int
   * version.
   */
  @Query("SELECT * FROM meterattributes WHERE maid = :id")
  fun getById(id: Long): MeterAttributesEntity

  @Query("SELECT maid FROM meterattributes")
  override fun getAllIds(): Cursor

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(row: MeterAttributesEntity): Long
}
