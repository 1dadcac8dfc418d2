package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * With no SerializedName annotations, the property names themselves must match the JSON keys.
 */
class RawFrame {
    var FrameFormat: String? = null

    var Frame: String? = null
}
