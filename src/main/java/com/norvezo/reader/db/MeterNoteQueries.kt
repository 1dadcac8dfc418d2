/*
 * Room data access for the meternote table, keyed by mnid, with reads by meter id and replacing
 * inserts.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MeterNoteQueries : TableWithIds<MeterNoteEntity> {

  @Query("select * from meternote WHERE mid = :mid")
  fun getAllForMid(mid: Int): List<MeterNoteEntity>

  @Query("select * from meternote WHERE mnid = :id")
  fun getById(id: Int): MeterNoteEntity

  // Returns the primary key of the inserted row
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(row: MeterNoteEntity): Long

  /**
   * Default method that forwards to insertOrReplace and drops the returned id.
   */
  fun insertOrReplaceMeterNote(meterNote: MeterNoteEntity) {
    insertOrReplace(meterNote)
  }

  @Query("SELECT mnid FROM meternote")
  override fun getAllIds(): Cursor

  /**
   * NATURAL JOIN pairs notes with meters on every column name the two tables share; only notes
   * whose meter has a matching workorder and muid 5 are counted.
   */
  @Query("SELECT COUNT(*) FROM meternote NATURAL JOIN meter m INNER JOIN workorder w ON m.wid = w.wid WHERE m.muid = 5")
  fun getCountForReloadProgress(): Int
}
