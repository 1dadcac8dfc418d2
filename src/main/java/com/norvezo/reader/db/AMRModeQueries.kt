/*
 * Declares Room access to the amr_modes table: inserts under three conflict policies, lookups by
 * amrmid or amrvmid, and two lists that split modes by whether their well-read outings belong to
 * drive-by vehicle movements.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AMRModeQueries : TableWithIds<AMRModeEntity> {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertOrReplace(row: AMRModeEntity): Long

	/**
	 * ROLLBACK makes a key conflict fail the insert and roll back the enclosing transaction.
	 */
	@Insert(onConflict = OnConflictStrategy.ROLLBACK)
	fun insert(amrMode: AMRModeEntity)

	/**
	 * IGNORE leaves an existing row untouched and raises no error.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	fun insertOnConflictIgnore(amrMode: AMRModeEntity)

	@Query("SELECT * FROM amr_modes WHERE amrmid = :id")
	fun getById(id: Int): AMRModeEntity?

	@Query("SELECT * FROM amr_modes WHERE amrvmid = :amrvmid")
	fun getForAmrvmid(amrvmid: Int?): AMRModeEntity?

	@Query("SELECT * FROM amr_modes WHERE amrmid IN (SELECT DISTINCT amrmid FROM amr_vehicle_outings " +
			"WHERE vmid NOT IN (SELECT vmid FROM vehicle_movements WHERE driveBy) AND read_count >= 5)")
	/**
	 * Keeps modes with any outing of read_count 5 or more outside drive-by movements, so a mode
	 * can appear here and in getAllDriveby.
	 */
	fun getAllStandard(): List<AMRModeEntity>?

	@Query("SELECT * FROM amr_modes WHERE amrmid IN (SELECT DISTINCT amrmid FROM amr_vehicle_outings " +
			"WHERE vmid IN (SELECT vmid FROM vehicle_movements WHERE driveBy) AND read_count >= 5)")
	fun getAllDriveby(): List<AMRModeEntity>?

	@Query("SELECT * FROM amr_modes")
	fun getAll(): List<AMRModeEntity>?

	@Query("SELECT amrmid FROM amr_modes")
	override fun getAllIds(): Cursor?
}
