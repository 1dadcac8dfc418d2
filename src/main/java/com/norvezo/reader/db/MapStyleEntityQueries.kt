/*
 * Room data access for the mapStyle table: reads all rows or one by id, lists ids through a
 * Cursor, and writes rows with replace-on-conflict.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MapStyleEntityQueries : TableWithIds<MapStyleEntity> {
  /**
   * Returns every mapStyle row; the query has no filter.
   */
  @Query("SELECT * FROM mapStyle")
  fun getAllForRoute(): List<MapStyleEntity>

  @Query("SELECT * FROM mapStyle WHERE mapStyleEntityId = :id")
  fun getById(id: Int): MapStyleEntity

  /**
   * The caller must close the returned Cursor.
   */
  @Query("SELECT mapStyleEntityId FROM mapStyle")
  override fun getAllIds(): Cursor

  /**
   * REPLACE overwrites any row that shares a primary key; returns the new row id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(row: MapStyleEntity): Long

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(insertable: List<MapStyleEntity>)
}
