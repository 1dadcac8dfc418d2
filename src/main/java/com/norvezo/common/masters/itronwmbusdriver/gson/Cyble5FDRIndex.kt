/*
 * Gson target for one "FdrIndexes" entry. All three fields are nullable, so a missing Interval
 * stays null rather than 0.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class Cyble5FDRIndex {
    @SerializedName("Interval") var interval: Int? = null
    @SerializedName("Validity") var validity: String? = null
    @SerializedName("Value") var value: Volume? = null
}
