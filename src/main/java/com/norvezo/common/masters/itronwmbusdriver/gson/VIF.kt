/*
 * Gson model of a value information field, holding its code, extension entries, length, multiplier
 * and raw bytes.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class VIF {
    @SerializedName("Code") var code: String? = null

    @SerializedName("SecondExtensionCode") var secondExtensionCode: String? = null
        /**
         * Other Kotlin code can only read this value, while Gson still fills it through
         * reflection.
         */
        private set

    @SerializedName("VIFEInfo") var vifeInfo: Array<VIFEInfo> = arrayOf()

    @SerializedName("Length") var length = 0

    @SerializedName("Multiplicator") var multiplicator = 0.0

    @SerializedName("RawBytes") var rawBytes: String? = null
}
