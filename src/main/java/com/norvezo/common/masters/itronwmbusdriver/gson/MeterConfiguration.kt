/*
 * Gson target that holds only the PulseValue, parsed as a Volume.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class MeterConfiguration {
    @SerializedName("PulseValue") var pulseValue: Volume? = null
}
