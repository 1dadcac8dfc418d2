package com.norvezo.common.masters.itronwmbusdriver.gson

class DIF {
    var RawBytes: String? = null
    var Length: Int = 0
    var StorageNumber: Int = 0
    var DataField: String? = null
    var FunctionField: String? = null
    var HasDataToFollow: Boolean = false
    var StorageNumberLSB: Boolean = false
    var IsFillingDIF: Boolean = false
    /**
     * Declared Any, so entries are loose JSON values rather than typed objects.
     */
    var DIFEInfos: Array<Any> = arrayOf()
}
