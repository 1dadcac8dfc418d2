package com.norvezo.common.configuration

/**
 * A request to an Itron configuration tool (the RFCT or the NFC field tool), sent to it as JSON.
 * Values left null stay out of the JSON.
 */
interface IConfigurationToolRequest {
    var serialNumber: String?
    var meterSerial: String?
    var miuType: String?
    var btMasterRFAddress: String?
    var licenseFileContent: String?
    var allowConfiguration: Boolean?
    var userProfile: String?
}
