package com.norvezo.common.masters.itronwmbusdriver.gson

class CIBlock {
    var Status: String? = null
    var AccessNumber: Int = 0
    var ConfigurationField: ConfigurationField? = null
    var EncryptionStatus: String? = null
    var RawData: String? = null
    var RawDataBytes: String? = null
    var CIField: String? = null
    /**
     * Defaults to empty, so an absent key leaves an empty array rather than null.
     */
    var DataBlocks: Array<DataBlock> = arrayOf()
}
