package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * Each boolean defaults to false, and EncryptedBlockCount to 0, when the key is absent.
 */
class ConfigurationField {
    var SecurityMode: String? = null
    var EncryptedBlockCount: Int = 0
    var HopCounter: Boolean = false
    var RepeaterAccess: Boolean = false
    var MessageContent: String? = null
    var Accessibility: Boolean = false
    var Synchronised: Boolean = false
    var BidirectionalCommunication: Boolean = false
}
