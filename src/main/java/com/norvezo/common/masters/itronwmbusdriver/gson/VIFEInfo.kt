package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * Both fields stay null when the JSON omits their keys.
 */
class VIFEInfo {
    var Code: String? = null

    var RawBytes: String? = null
}
