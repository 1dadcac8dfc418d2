package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * Flags default to false, so a missing flag cannot be told apart from false.
 */
class CField {
    var AccessDemand: Boolean = false
    var FrameCountBit: Boolean = false
    var DataFlowControl: Boolean = false
    var FrameCountValid: Boolean = false
    /**
     * Value is held as a String, not parsed into a number.
     */
    var Value: String? = null
}
