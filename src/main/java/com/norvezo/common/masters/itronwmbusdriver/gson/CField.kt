/*
 * Gson target for the "CField" JSON object: the four flags default to false and the Value string
 * stays null when its key is absent.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class CField {
    @SerializedName("AccessDemand") var accessDemand: Boolean = false
    @SerializedName("FrameCountBit") var frameCountBit: Boolean = false
    @SerializedName("DataFlowControl") var dataFlowControl: Boolean = false
    @SerializedName("FrameCountValid") var frameCountValid: Boolean = false
    @SerializedName("Value") var value: String? = null
}
