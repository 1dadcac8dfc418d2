package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.common.base.Strings

@Entity(tableName = "config_profiles")
class ConfigProfileEntity : ReaderEntity {
	@PrimaryKey(autoGenerate = true)
	var cpid: Int = 0
	var profileType = 0
	var norvezoName: String = ""
	var miuType: String = ""
	var profileName: String = ""
	var rawProfile: String = ""

	/**
	 * Valid only when norvezoName, profileName, miuType and rawProfile are all non-empty.
	 */
	fun isValidProfile(): Boolean {
		// Null counts as empty here; profileType is not checked, so 0 passes.
		return !Strings.isNullOrEmpty(norvezoName) && !Strings.isNullOrEmpty(profileName) && !Strings.isNullOrEmpty(miuType) && !Strings.isNullOrEmpty(rawProfile)
	}

	override fun entityPrimaryId() = cpid
}
