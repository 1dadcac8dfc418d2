package com.norvezo.common.rfct

import com.norvezo.common.configuration.BaseConfigurationToolRequest
import com.norvezo.common.configuration.IConfigurationToolRequest

import com.google.gson.annotations.SerializedName as c_2
class RFCTRequest : BaseConfigurationToolRequest(), IConfigurationToolRequest {
	/**
	 * Null leaves the choice unset, distinct from explicit true or false.
	 */
	@c_2("AutoApplyConfigProfile") var autoApplyConfigProfile : Boolean? = null
	@c_2("LicenseFileName") var licenseFileName : String? = null
	@c_2("LicenseFilePath") var licenseFilePath : String? = null
	@c_2("ConfigFilesUriList") var configFilesUriList : Array<String>? = null

}
