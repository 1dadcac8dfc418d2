/*
 * Room DAO over FENROFEN that reads registers by MAID or REGISTERID and writes single rows,
 * replacing on key conflict. It also exposes the REGISTERID column as a Cursor for TableWithIds.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FenroFenQueries : TableWithIds<FenroFenEntity> {
    @Query("SELECT * from FENROFEN WHERE MAID = :maid")
    fun getAllForMaid(maid: Int): List<FenroFenEntity>

    @Query("SELECT * FROM FENROFEN WHERE REGISTERID = :id")
    fun getById(id: Int): FenroFenEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(row: FenroFenEntity): Long

    @Query("SELECT REGISTERID from FENROFEN")
    override fun getAllIds(): Cursor
}
