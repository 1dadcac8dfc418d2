/*
 * Pairs a DIF and a VIF with a Value typed Any, so Gson chooses the value's runtime type from the
 * JSON.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class DataBlock {
    @SerializedName("DIF") var dif: DIF? = null
    @SerializedName("VIF") var vif: VIF? = null
    @SerializedName("Value") var value: Any? = null
}
