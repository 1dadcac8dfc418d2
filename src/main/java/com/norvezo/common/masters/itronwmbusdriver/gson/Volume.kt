/*
 * Gson model of a volume reading, holding a nullable numeric value and its unit.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class Volume {
    @SerializedName("Value") var value: Double? = null

    @SerializedName("Unit") var unit: String? = null
}
