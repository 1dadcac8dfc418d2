/*
 * Models a request as a Gson-mapped data class, with each property tied to a PascalCase JSON key
 * by SerializedName. All properties are nullable with null defaults, so callers set only what they
 * need, and Gson by default omits null fields when writing.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName

/**
 * Private properties stay hidden from Kotlin callers, yet Gson still reads and writes them by
 * reflection.
 */
data class Request(
    @SerializedName("SerialNumber") val serialNumber: String? = null,
    @SerializedName("MeterSerial") val meterSerial: String? = null,
    @SerializedName("MiuType") val miuType: String? = null,
    @SerializedName("BTMasterRFAddress") private val btMasterRFAddress: String? = null,
    @SerializedName("ConfigFilesUriList") private val configFilesUriList: Array<String>? = null,
    @SerializedName("LicenseFileContent") private val licenseFileContent: String? = null,
    @SerializedName("LicenseFileName") private val licenseFileName: String? = null,
    @SerializedName("LicenseFilePath") private val licenseFilePath: String? = null,
    @SerializedName("License") private val license: String? = null,
    @SerializedName("ConfigProfileFileName") private val configProfileFileName: String? = null,
    @SerializedName("ConfigProfileName") private val configProfileName: String? = null,
    @SerializedName("AllowConfiguration") private val allowConfiguration: Boolean? = null,
    @SerializedName("UserProfile") private val userProfile: String? = null,
    @SerializedName("ConfigProfileFiles") private val configProfileFiles: Array<String>? = null,
    @SerializedName("AutoApplyConfigProfile") private val autoApplyConfigProfile: Boolean? = null,
)
