/*
 * Room DAO over the unit table that lists all units and fetches one by muid, returning null when
 * absent. Inserts overwrite a row with the same muid, and muids are yielded as a Cursor.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MeterUnitQueries : TableWithIds<MeterUnitEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(row:MeterUnitEntity) : Long

    @Query ("SELECT * FROM unit")
    fun getAllMeterUnits(): List<MeterUnitEntity>

    @Query ("SELECT * FROM unit WHERE muid = :id")
    fun getById(id: Int): MeterUnitEntity?

    @Query("SELECT muid from unit")
    override fun getAllIds(): Cursor
}
