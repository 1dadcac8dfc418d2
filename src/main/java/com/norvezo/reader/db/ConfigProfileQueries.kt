/*
 * Room access to config_profiles: replacing inserts keyed by cpid, single-row reads or only the
 * rawProfile text, and cursors over ids or whole rows for callers that iterate without entity
 * mapping.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConfigProfileQueries : TableWithIds<ConfigProfileEntity> {

	/**
	 * REPLACE removes any row with the same cpid before inserting; the returned Long is the new
	 * row id.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertOrReplace(row: ConfigProfileEntity): Long

	@Query("SELECT * FROM config_profiles WHERE cpid = :id")
	fun getById(id: Int): ConfigProfileEntity?

	@Query("SELECT cpid FROM config_profiles")
	override fun getAllIds(): Cursor
	
	/**
	 * Null when no row has this cpid.
	 */
	@Query("SELECT rawProfile FROM config_profiles WHERE cpid = :cpid")
	fun getRawProfileByCpid(cpid: Int): String?

	@Query("SELECT * FROM config_profiles")
	fun getAllAsCursor(): Cursor

	@Query("SELECT * FROM config_profiles")
	fun getAllWithoutRawProfile(): Array<ConfigProfileEntity>?
}
