package com.norvezo.common.configuration

import com.google.gson.annotations.SerializedName

/**
 * The fields every configuration tool request carries, under the tool's PascalCase JSON keys (the
 * same keys as [com.norvezo.common.rfct.Request]).
 */
open class BaseConfigurationToolRequest : IConfigurationToolRequest {
    @SerializedName("SerialNumber") override var serialNumber: String? = null
    @SerializedName("MeterSerial") override var meterSerial: String? = null
    @SerializedName("MiuType") override var miuType: String? = null
    @SerializedName("BTMasterRFAddress") override var btMasterRFAddress: String? = null
    @SerializedName("LicenseFileContent") override var licenseFileContent: String? = null
    @SerializedName("AllowConfiguration") override var allowConfiguration: Boolean? = null
    @SerializedName("UserProfile") override var userProfile: String? = null
    @SerializedName("ConfigProfileName") var configProfileName: String? = null

    /** The license the tool installs (license update request). */
    @SerializedName("License") private var license: String? = null

    fun setLicense(license: String) {
        this.license = license
    }
}
