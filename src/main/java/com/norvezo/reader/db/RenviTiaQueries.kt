/*
 * Room access to amr_groups: inserts that replace or ignore on conflict, plus lookups by gid or by
 * group_ref.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RenviTiaQueries : TableWithIds<RenviTiaEntity> {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(renviTia: RenviTiaEntity)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertOrReplace(productKey: RenviTiaEntity): Long

	/**
	 * IGNORE skips a row whose gid already exists without raising an error.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	fun insertNoError(renviTia: RenviTiaEntity)

    /**
     * LIKE matches ASCII case-insensitively and treats % and _ in ref as wildcards; with several
     * matches only one row is returned.
     */
    @Query("SELECT * FROM amr_groups WHERE group_ref LIKE :ref")
    fun getByRef(ref: String): RenviTiaEntity?

	@Query("SELECT * FROM amr_groups WHERE gid = :id")
	fun getById(id: Int): RenviTiaEntity?

	@Query("SELECT gid FROM amr_groups")
	override fun getAllIds(): Cursor?
}
