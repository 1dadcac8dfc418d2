package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * Ints default to 0, so a missing id reads as 0.
 */
class DeviceIdentification {
    var ManufacturerId: String? = null
    var ManufacturerIdNumber: Int = 0
    var IdNumber: Int = 0
    var Version: Int = 0
    var DeviceType: String? = null
}
