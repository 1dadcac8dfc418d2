/*
 * Room DAO for the locationcodes table that lists, counts and looks up codes by _id. It inserts
 * rows either by failing on a duplicate key or by replacing the existing row.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.OnConflictStrategy

@androidx.room.Dao interface LocationCodeQueries : TableWithIds<LocationCodeEntity> {
    @androidx.room.Query("SELECT * FROM locationcodes")
    fun getAll(): List<LocationCodeEntity>

    /**
     * Returns a cursor over the _id column only, overriding the TableWithIds member.
     */
    @androidx.room.Query("SELECT _id FROM locationcodes")
    override fun getAllIds(): Cursor

    @androidx.room.Query("SELECT * FROM locationcodes WHERE _id = :id")
    fun getById(id: Int): LocationCodeEntity?

    @androidx.room.Query("SELECT * FROM locationcodes WHERE _id = :lid")
    fun getById(lid: Int?): LocationCodeEntity?

    @androidx.room.Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(locationCodeEntityEntity: LocationCodeEntity)

    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(row: LocationCodeEntity): Long

    @androidx.room.Query("SELECT COUNT(*) FROM locationcodes")
    fun getCount(): Int
}
