/*
 * Gson model of one value information extension entry, holding its code and raw bytes.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class VIFEInfo {
    @SerializedName("Code") var code: String? = null

    @SerializedName("RawBytes") var rawBytes: String? = null
}
