/*
 * Gson target for the "DeviceIdentification" object of an MbusFrame. The numeric fields default to
 * 0, so a missing key reads as zero rather than null.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class DeviceIdentification {
    @SerializedName("ManufacturerId") var manufacturerId: String? = null
    @SerializedName("ManufacturerIdNumber") var manufacturerIdNumber: Int = 0
    @SerializedName("IdNumber") var idNumber: Int = 0
    @SerializedName("Version") var version: Int = 0
    @SerializedName("DeviceType") var deviceType: String? = null
}
