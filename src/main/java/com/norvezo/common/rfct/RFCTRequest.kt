/*
 * Extends the shared configuration-tool request with four mutable JSON fields, each null until
 * assigned.
 */
package com.norvezo.common.rfct

import com.norvezo.common.configuration.BaseConfigurationToolRequest
import com.norvezo.common.configuration.IConfigurationToolRequest

import com.google.gson.annotations.SerializedName
class RFCTRequest : BaseConfigurationToolRequest(), IConfigurationToolRequest {
	@SerializedName("AutoApplyConfigProfile") var autoApplyConfigProfile : Boolean? = null
	@SerializedName("LicenseFileName") var licenseFileName : String? = null
	@SerializedName("LicenseFilePath") var licenseFilePath : String? = null
	/**
	 * This is a plain class, so the array takes part in no generated equality or hashing.
	 */
	@SerializedName("ConfigFilesUriList") var configFilesUriList : Array<String>? = null

}
