/*
 * Room data access for the meteraction table, keyed by maid, with reads by mid, by maid or in
 * full.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MeterActionQueries : TableWithIds<MeterActionEntity> {

  @Query("select * from meteraction where mid = :mid")
  fun getAllForMid(mid: Int): List<MeterActionEntity>

  @Query("select * from meteraction where maid = :id")
  fun getById(id: Int): MeterActionEntity

  @Query("select * from meteraction")
  fun getAllActions(): List<MeterActionEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(row: MeterActionEntity): Long

  @Query("SELECT maid FROM meteraction")
  override fun getAllIds(): Cursor

  /**
   * Room's default conflict strategy aborts, so inserting a row whose key already exists throws
   * instead of replacing it.
   */
  @Insert
  fun insert(meterAction: MeterActionEntity)
}
