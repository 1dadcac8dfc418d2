/*
 * Room entity for configuration_results, recording one configuration attempt: raw data, whether a
 * profile was applied and succeeded, and an uploaded flag read through UploadableEntity.
 */
package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "configuration_results")
class ConfigurationResultEntity(
	@PrimaryKey(autoGenerate = true)
	var confrsid: Int = 0,
	var mid: Int? = null,
	var readid: Int? = null,
	var rawdata: String? = null,
	var profileApplied: Boolean = false,
	var miu: String? = null,
	var uploaded: Boolean = false,
	var success: Boolean = false,
	var serial: String? = null
) : UploadableEntity {
	override fun entityPrimaryId() = confrsid
	/**
	 * Mirrors the uploaded column that ConfigurationResultQueries sets to 1.
	 */
	override fun isEntityUploaded() = uploaded
}
