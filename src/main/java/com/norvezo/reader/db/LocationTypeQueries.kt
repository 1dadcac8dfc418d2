/*
 * Room DAO for locationcodetypes that reads all types or one by _id and lists ids through
 * TableWithIds. It also counts rows and inserts types, replacing any row with the same _id.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.OnConflictStrategy

@androidx.room.Dao interface LocationTypeQueries: TableWithIds<LocationTypeEntity> {
    @androidx.room.Query("SELECT * FROM locationcodetypes")
    fun getAll(): List<LocationTypeEntity>

    @androidx.room.Query(value = "SELECT _id FROM locationcodetypes")
    override fun getAllIds(): Cursor

    @androidx.room.Query("SELECT * FROM locationcodetypes WHERE _id = :id")
    fun getById(id: Int): LocationTypeEntity?

    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(row: LocationTypeEntity): Long

    /**
     * The 'Count' alias names the single result column, which is read as an Int.
     */
    @androidx.room.Query(value = "SELECT count(_id) 'Count' FROM locationcodetypes")
    fun getCount(): Int
}
