package com.norvezo.common.masters.itronwmbusdriver.gson

class VIF {
    var Code: String? = null

    /**
     * Only reflection-based deserialization can assign this, because its setter is private.
     */
    var SecondExtensionCode: String? = null
        private set

    var VIFEInfo: Array<VIFEInfo> = arrayOf()

    var Length = 0

    var Multiplicator = 0.0

    var RawBytes: String? = null
}
