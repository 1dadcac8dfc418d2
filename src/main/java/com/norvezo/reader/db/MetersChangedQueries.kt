/*
 * Room DAO over MeterConfigurationChange that returns ids as a Cursor, looks up a row by cid, and
 * inserts with replace-on-conflict.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MetersChangedQueries : TableWithIds<MetersChangedEntity> {
        @Query("SELECT CID from MeterConfigurationChange")
        override fun getAllIds(): Cursor

        @Query("SELECT * FROM MeterConfigurationChange where CID = :id")
        fun getById(id: Int): MetersChangedEntity?

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertOrReplace(row: MetersChangedEntity): Long

        /**
         * A NULL cancelled column counts as not cancelled, so rows with 0 or NULL are returned. No
         * ORDER BY is given.
         */
        @Query("SELECT * FROM MeterConfigurationChange WHERE mid = :mid AND (cancelled IS NULL OR cancelled = 0)")
        fun getNonCancelledChangesForMeter(mid: Int): List<MetersChangedEntity>
}
