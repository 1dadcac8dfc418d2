package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ScheduledRoutePurposeQueries : TableWithIds<ScheduledRoutePurposeEntity> {

    /**
     * SQLite table names ignore case, so this matches the scheduledroutepurposes table.
     */
    @Query("SELECT * FROM ScheduledRoutePurposes")
    fun getAll(): List<ScheduledRoutePurposeEntity>


    @Query("SELECT * FROM ScheduledRoutePurposes WHERE srpid = :id")
    override fun getById(id: Int): ScheduledRoutePurposeEntity

    /**
     * A row with the same srpid is deleted and reinserted. The return value is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertOrReplace(row: ScheduledRoutePurposeEntity): Long

    /**
     * Get a list of all IDs, returned as a cursor table with a single column (_id)
     */
    @Query("SELECT srpid as " + CursorAdapter._ID + " from ScheduledRoutePurposes")
    override fun getAllIds(): Cursor
}
