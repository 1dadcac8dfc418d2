/*
 * Room access to configuration_results as an UploadableTable. Rows start with uploaded false; the
 * upload path lists unuploaded ids oldest first, counts them, then marks rows uploaded one at a
 * time or in a batch. Per-mid queries return newest rows first by confrsid.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ConfigurationResultQueries : UploadableTable<ConfigurationResultEntity> {
	/**
	 * Supplies the ReaderTableName that UploadableTable requires.
	 */
	override val tableName = ReaderTableName.ConfigurationResults

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertOrReplace(row: ConfigurationResultEntity): Long

	@Query("SELECT * FROM configuration_results WHERE confrsid = :id")
	abstract fun getById_2(id: Int): ConfigurationResultEntity?

	@Query("SELECT * FROM configuration_results WHERE mid = :id ORDER BY confrsid DESC")
	abstract fun getAllForMid(id: Int): List<ConfigurationResultEntity>

	/**
	 * Highest confrsid wins, so this is the latest unuploaded attempt; null if none exist or all
	 * are uploaded.
	 */
	@Query("SELECT * FROM configuration_results WHERE mid = :id AND uploaded = 0 ORDER BY confrsid DESC LIMIT 1")
	abstract fun getMostRecentUnuploadedForMid(id: Int): ConfigurationResultEntity?

	@Query("SELECT confrsid FROM configuration_results")
	abstract override fun getAllIds(): Cursor

	@Query("SELECT confrsid FROM configuration_results WHERE uploaded = 0 ORDER BY confrsid ASC")
	abstract override fun getUnuploadedIds(): Cursor

	@Query("SELECT COUNT(confrsid) FROM configuration_results WHERE uploaded = 0")
	abstract override fun getUnuploadedCount(): Int

	@Query("UPDATE configuration_results SET uploaded = 1 WHERE confrsid = :id")
	abstract override fun setUploaded(id: Int)

	/**
	 * Room binds each id as its own parameter; ids not present are simply not updated.
	 */
	@Query("UPDATE configuration_results SET uploaded = 1 WHERE confrsid IN (:ids)")
	abstract override fun setAllAsUploaded(ids: IntArray)
}
